/*
 * Decodes AAC on the DecoderQueue thread. decodePacket only queues a packet, and each pass of
 * onDecoderLoop handles at most one packet. A configuration packet rebuilds the codec through
 * createCodec. An audio packet is copied into an input buffer, and then all ready output is
 * drained to the delegate. When the queue is empty, the pass only drains output. The codec and the
 * rate and channel fields are touched only on that thread, except in free(), which runs after
 * stop() has joined the thread.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import zennonia.codecs.parsers.AacCsdParser;
import zennonia.streams.packets.AudioPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

/**
 * Decodes one AAC stream with a MediaCodec decoder on a thread of its own. An AUDIO_AAC
 * configuration packet (its AudioSpecificConfig) must come before the audio; audio that arrives
 * before it is dropped. Decoded 16-bit PCM goes to the delegate with the packet's timestamp.
 */
public class MTDecoderAAC extends MTAudioDecoder {
    private static final Logger staticLog = Logger.getLogger(MTDecoderAAC.class);
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final long DEQUEUE_TIMEOUT_US = 10_000;

    private final Delegate delegate;
    private final int streamId;
    /**
     * An exception in one pass is reported, and the thread goes on with the next pass.
     */
    private final DecoderQueue decodingQueue = new DecoderQueue("AAC-Decoder", () -> {
        try {
            onDecoderLoop();
        } catch (Exception e) {
            reportCodecError(e);
        }
    });
    private MediaCodec mediaCodec;
    private int sampleRate;
    private int channelsCount;

    public MTDecoderAAC(Delegate delegate, int streamId) {
        this.delegate = delegate;
        this.streamId = streamId;
    }

    public static boolean isSupported() {
        return !MTEncoder.findSupportedSystemCodecs(CODEC_TYPE, false).isEmpty();
    }

    /**
     * Failures here are only logged.
     */
    public static void warmUp() {
        try {
            MediaCodec.createDecoderByType(CODEC_TYPE).release();
        } catch (Exception e) {
            staticLog.warn("Warm up failed", e);
        }
    }

    @Override
    public int getStreamId() {
        return streamId;
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getCodecType() {
        return ConfigurationPacket.ConfigurationFormat.AUDIO_AAC;
    }

    @Override
    public boolean decodePacket(GenericPacket packet) {
        // Always accepted; the actual decoding happens later on the queue thread.
        decodingQueue.add(packet);
        return true;
    }

    private void onDecoderLoop() {
        GenericPacket packet = decodingQueue.poll();
        if (packet == null) {
            // Pending output is drained even with nothing queued. The 5 ms sleep happens only with
            // no codec or when no PCM came out, so the thread keeps draining back to back while
            // output flows.
            if (mediaCodec == null || !drainOutput()) Utils.sleep(5);
            return;
        }

        ConfigurationPacket config = GenericPacket.castToConfigPacket(packet);
        if (config != null) {
            byte[] csd = config.getParameter(ConfigurationPacket.ParameterType.AAC_CSD.value);
            // A configuration of another format, or one without the AAC_CSD parameter, is ignored
            // and the current codec stays.
            if (config.getConfigurationFormat() == ConfigurationPacket.ConfigurationFormat.AUDIO_AAC && csd != null) {
                // Every accepted configuration rebuilds the codec, even when its data is the same
                // as before.
                createCodec(csd);
            }
            return;
        }

        AudioPacket audio = GenericPacket.castToAudioPacket(packet);
        if (audio == null || mediaCodec == null) {
            return;
        }
        // Waits up to 10 ms for an input buffer; if none frees up, this audio packet is lost.
        int index = mediaCodec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
        if (index < 0) {
            log.warn("No input buffer, audio dropped");
            return;
        }
        ByteBuffer input = mediaCodec.getInputBuffer(index);
        Utils.checkNonNull(input);
        byte[] data = audio.copyPayload();
        // clear() resets position and limit, so the payload is written from the start of the
        // buffer.
        input.clear();
        input.put(data);
        // The packet's timestamp becomes the presentation time, which the decoded PCM carries back
        // out to the delegate.
        mediaCodec.queueInputBuffer(index, 0, data.length, audio.getTimestampUs(), 0);
        drainOutput();
    }

    private boolean drainOutput() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean decoded = false;
        while (true) {
            // A timeout of zero never blocks. The loop ends on the first status that is neither a
            // format change, a changed-buffers notice nor a buffer index.
            int index = mediaCodec.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mediaCodec.getOutputFormat();
                // Values parsed from the configuration stay in place when the new format lacks
                // these keys.
                if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channelsCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            } else if (index >= 0) {
                ByteBuffer output = mediaCodec.getOutputBuffer(index);
                if (output != null && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    output.position(info.offset).limit(info.offset + info.size);
                    // Two bytes per 16-bit sample; for example, 4096 bytes give 2048 shorts.
                    short[] samples = new short[info.size / 2];
                    // The decoder's output is read in native byte order.
                    output.order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
                    delegate.onAudioSampleDidDecoded(this, samples, info.presentationTimeUs, sampleRate, channelsCount);
                    decoded = true;
                }
                // Every output buffer is given back, including codec-config and empty ones that
                // were not delivered.
                mediaCodec.releaseOutputBuffer(index, false);
            } else if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return decoded;
            }
        }
    }

    private void createCodec(byte[] csd) {
        releaseCodec();
        // The format is built from the rate and channel count parsed out of the
        // AudioSpecificConfig.
        AacCsdParser config = AacCsdParser.parse(csd);
        sampleRate = config.sampleRate;
        channelsCount = config.channelsCount;
        MediaCodec codec = null;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(CODEC_TYPE, sampleRate, channelsCount);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd));
            // The input is raw AAC frames without ADTS headers.
            format.setInteger(MediaFormat.KEY_IS_ADTS, 0);
            codec = MediaCodec.createDecoderByType(CODEC_TYPE);
            codec.configure(format, null, null, 0);
            codec.start();
            mediaCodec = codec;
            log.info("AAC decoder started for stream {}: {} Hz, {} channels", streamId, sampleRate, channelsCount);
        } catch (Exception e) {
            // mediaCodec stays null after the release above, so audio is dropped until the next
            // configuration arrives.
            DecoderQueue.release(codec);
            reportCodecError(e);
        }
    }

    private void releaseCodec() {
        DecoderQueue.release(mediaCodec);
        mediaCodec = null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Ends the thread and empties the queue; the codec is kept until free().
        decodingQueue.stop();
    }

    @Override
    public void free() {
        stop();
        // The codec is released only after stop() has waited up to one second for the thread.
        releaseCodec();
    }

    @Override
    public int getQueueSize() {
        return decodingQueue.size();
    }

    @Override
    public void clearQueue() {
        decodingQueue.clear();
    }
}
