/*
 * Maps each configuration format to its codec constructors and capability checks, and creates
 * encoders and decoders on request. A static registry is filled once at class load with H.264 and
 * H.265 video and AAC and Opus audio. Every create call first runs the entry's isSupported check
 * and returns null if the format is unknown or the check fails; it then casts the entry to its
 * video or audio kind and calls the stored constructor. warmUpDecoders warms each supported
 * decoder, and a static flag makes later calls return at once.
 */
package zennonia.codecs;

import java.util.HashMap;
import java.util.Map;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class MTCodecsFactory {

    private static final Logger log = Logger.getLogger(MTCodecsFactory.class);

    /**
     * Set before the warm-up loop runs, so a second call to warmUpDecoders returns immediately
     * instead of warming again.
     */
    private static boolean isDecodersWarmedUp;

    /**
     * These callbacks are bound in the static block to static methods and constructors through
     * method references.
     */
    private interface CodecSupportedCallback {
        boolean isSupported();
    }

    private interface CodecWarmUpCallback {
        void warmUp();
    }

    interface VideoCodecEncoderCallback {
        MTVideoEncoder create(MTVideoEncoder.Delegate delegate, int width, int height, int fps, boolean keyFrame);
    }

    private interface VideoCodecDecoderCallback {
        MTVideoDecoder create(MTVideoDecoder.Delegate delegate, int width, int height, int stream);
    }

    private interface AudioEncoderCallback {
        MTAudioEncoder create(int sampleRate, int channels, int stream);
    }

    private interface AudioDecoderCallback {
        MTAudioDecoder create(MTAudioDecoder.Delegate delegate, int stream);
    }

    /**
     * Common part of a registry entry: encoder and decoder support checks plus the decoder
     * warm-up. The subclasses add the typed constructors that the create methods cast to.
     */
    private static class CodecEntry {
        final CodecSupportedCallback supportedEncoderCallback;
        final CodecSupportedCallback supportedDecoderCallback;
        final CodecWarmUpCallback warmUpDecoderCallback;

        CodecEntry(CodecSupportedCallback supportedEncoderCallback, CodecSupportedCallback supportedDecoderCallback, CodecWarmUpCallback warmUpDecoderCallback) {
            this.supportedEncoderCallback = supportedEncoderCallback;
            this.supportedDecoderCallback = supportedDecoderCallback;
            this.warmUpDecoderCallback = warmUpDecoderCallback;
        }
    }

    private static class VideoCodecEntry extends CodecEntry {
        private final VideoCodecEncoderCallback createEncoder;
        private final VideoCodecDecoderCallback createDecoder;

        VideoCodecEntry(CodecSupportedCallback supportedEncoderCallback, CodecSupportedCallback supportedDecoderCallback, CodecWarmUpCallback warmUpDecoderCallback, VideoCodecEncoderCallback createEncoder, VideoCodecDecoderCallback createDecoder) {
            super(supportedEncoderCallback, supportedDecoderCallback, warmUpDecoderCallback);
            this.createEncoder = createEncoder;
            this.createDecoder = createDecoder;
        }

        /**
         * Only forwards to the constructor, which keeps the registration calls short.
         */
        static VideoCodecEntry of(CodecSupportedCallback supportedEncoderCallback, CodecSupportedCallback supportedDecoderCallback, CodecWarmUpCallback warmUpDecoderCallback, VideoCodecEncoderCallback createEncoder, VideoCodecDecoderCallback createDecoder) {
            return new VideoCodecEntry(supportedEncoderCallback, supportedDecoderCallback, warmUpDecoderCallback, createEncoder, createDecoder);
        }
    }

    private static class AudioCodecEntry extends CodecEntry {
        private final AudioEncoderCallback createEncoder;
        private final AudioDecoderCallback createDecoder;

        AudioCodecEntry(CodecSupportedCallback supportedEncoderCallback, CodecSupportedCallback supportedDecoderCallback, CodecWarmUpCallback warmUpDecoderCallback, AudioEncoderCallback createEncoder, AudioDecoderCallback createDecoder) {
            super(supportedEncoderCallback, supportedDecoderCallback, warmUpDecoderCallback);
            this.createEncoder = createEncoder;
            this.createDecoder = createDecoder;
        }

        static AudioCodecEntry of(CodecSupportedCallback supportedEncoderCallback, CodecSupportedCallback supportedDecoderCallback, CodecWarmUpCallback warmUpDecoderCallback, AudioEncoderCallback createEncoder, AudioDecoderCallback createDecoder) {
            return new AudioCodecEntry(supportedEncoderCallback, supportedDecoderCallback, warmUpDecoderCallback, createEncoder, createDecoder);
        }
    }

    /**
     * Written only by register during static initialization and only read afterwards; HashMap
     * iteration order decides the order of decoder warm-ups.
     */
    private static final Map<ConfigurationPacket.ConfigurationFormat, CodecEntry> codecsMap = new HashMap<>();

    static {
        // Each entry binds one codec family's isSupported checks, decoder warmUp and constructors;
        // registering a format twice fails the check in register.
        register(ConfigurationPacket.ConfigurationFormat.VIDEO_H264,
                VideoCodecEntry.of(MTEncoderH264::isSupported, MTDecoderH264::isSupported, MTDecoderH264::warmUp, MTEncoderH264::new, MTDecoderH264::new));

        register(ConfigurationPacket.ConfigurationFormat.VIDEO_H265,
                VideoCodecEntry.of(MTEncoderH265::isSupported, MTDecoderH265::isSupported, MTDecoderH265::warmUp, MTEncoderH265::new, MTDecoderH265::new));

        register(ConfigurationPacket.ConfigurationFormat.AUDIO_AAC,
                AudioCodecEntry.of(MTEncoderAAC::isSupported, MTDecoderAAC::isSupported, MTDecoderAAC::warmUp, MTEncoderAAC::new, MTDecoderAAC::new));

        register(ConfigurationPacket.ConfigurationFormat.AUDIO_OPUS,
                AudioCodecEntry.of(MTEncoderOpus::isSupported, MTDecoderOpus::isSupported, MTDecoderOpus::warmUp, MTEncoderOpus::new, MTDecoderOpus::new));

    }

    public static void warmUpDecoders() {
        if (isDecodersWarmedUp) {
            return;
        }
        isDecodersWarmedUp = true;

        for (CodecEntry codecEntry: codecsMap.values()) {
            // Decoders whose support check returns false are skipped, so their warm-up never runs.
            if (codecEntry.supportedDecoderCallback.isSupported()) {
                codecEntry.warmUpDecoderCallback.warmUp();
            }
        }
    }

    private static void register(ConfigurationPacket.ConfigurationFormat format, CodecEntry entry) {
        // Rejects duplicate formats here, since put would otherwise replace the earlier entry.
        Utils.assertTrue(!codecsMap.containsKey(format));
        codecsMap.put(format, entry);
    }

    /**
     * Unknown formats, including null because no null key is registered, log a warning and report
     * false.
     */
    public static boolean isEncoderAvailable(ConfigurationPacket.ConfigurationFormat format) {
        CodecEntry entry = codecsMap.get(format);
        if (entry != null) {
            return entry.supportedEncoderCallback.isSupported();
        }
        else {
            log.warn("Unknown codec: {}", format);
            return false;
        }
    }

    /**
     * Same lookup as isEncoderAvailable, but it consults the decoder support check.
     */
    public static boolean isDecoderAvailable(ConfigurationPacket.ConfigurationFormat format) {
        CodecEntry entry = codecsMap.get(format);
        if (entry != null) {
            return entry.supportedDecoderCallback.isSupported();
        }
        else {
            log.warn("Unknown codec: {}", format);
            return false;
        }
    }

    /**
     * Takes height before width but hands them to the constructor as width, height; returns null
     * when the format is unknown or its encoder is unsupported.
     */
    public static MTVideoEncoder createEncoder(ConfigurationPacket.ConfigurationFormat format, MTVideoEncoder.Delegate delegate, int height, int width, int fps, boolean keyframe) {
        if (!isEncoderAvailable(format)) {
            log.warn("Encoder unavailable: {}", format);
            return null;
        }
        {
            CodecEntry entry = codecsMap.get(format);
            // The entry cannot be null once isEncoderAvailable has passed, because the map never
            // changes after class load. The kind check guards the cast: AUDIO_AAC fails it here
            // because its entry is an audio one.
            Utils.checkNonNull(entry);
            Utils.assertTrue(entry instanceof VideoCodecEntry);
            return ((VideoCodecEntry) entry).createEncoder.create(delegate, width, height, fps, keyframe);
        }
    }

    /**
     * bitrate is passed as the constructor's third argument; null is returned under the same
     * conditions as in the video overload.
     */
    public static MTAudioEncoder createEncoder(ConfigurationPacket.ConfigurationFormat format, int sampleRate, int channels, int bitrate) {
        if (!isEncoderAvailable(format)) {
            log.warn("Encoder unavailable: {}", format);
            return null;
        }
        {
            CodecEntry entry = codecsMap.get(format);
            Utils.checkNonNull(entry);
            Utils.assertTrue(entry instanceof AudioCodecEntry);
            return ((AudioCodecEntry) entry).createEncoder.create(sampleRate, channels, bitrate);
        }
    }

    /**
     * Here width comes first in the signature and keeps its place in the constructor call; stream
     * is forwarded unchanged.
     */
    public static MTVideoDecoder createDecoder(int width, ConfigurationPacket.ConfigurationFormat format, MTVideoDecoder.Delegate delegate, int height, int stream) {
        if (!isDecoderAvailable(format)) {
            log.warn("Encoder unavailable: {}", format);
            return null;
        }

        {
            CodecEntry entry = codecsMap.get(format);
            Utils.checkNonNull(entry);
            // Requires a video entry: asking this overload for AUDIO_OPUS fails the check before
            // the cast.
            Utils.assertTrue(entry instanceof VideoCodecEntry);
            return ((VideoCodecEntry) entry).createDecoder.create(delegate, width, height, stream);
        }
    }


    /**
     * channelsCount is passed as the constructor's second argument; a null result means the format
     * is unknown or its decoder is unsupported.
     */
    public static MTAudioDecoder createDecoder(int channelsCount, ConfigurationPacket.ConfigurationFormat format, MTAudioDecoder.Delegate delegate) {
        if (!isDecoderAvailable(format)) {
            log.warn("Encoder unavailable: {}", format);
            return null;
        }


        {
            CodecEntry entry = codecsMap.get(format);
            Utils.checkNonNull(entry);
            // Requires an audio entry, mirroring the video decoder check.
            Utils.assertTrue(entry instanceof AudioCodecEntry);
            return ((AudioCodecEntry) entry).createDecoder.create(delegate, channelsCount);
        }
    }
}
