/*
 * Encodes mono PCM into Opus through a native library, one 20 ms frame per call. The native
 * encoder is created lazily on the first encodeSample and addressed by an integer id, where -1
 * means none. Loss percent, bitrate and complexity settings are stored and applied both at
 * creation and when changed on a live encoder. A 4-byte sample-rate parameter is sent once before
 * the first encoded block, and encode time is tracked so complexity drops automatically when
 * encoding runs slow.
 */
package zennonia.codecs;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class MTEncoderOpus extends MTAudioEncoder {
    private static final Logger log = Logger.getLogger(MTEncoderOpus.class);
    private final int sampleRate;
    private final int opusSamples;
    private final int bitrate;
    private final byte[] encoderBufferData;
    private int encoderId = -1;
    private double targetLossPercent;
    private boolean reduceComplexity;
    private double averageEncodeDurationMillis;
    private int lastSampleRate = -1;

    static {
        System.loadLibrary("CodecOpus");
    }


    public MTEncoderOpus(int channels, int bitrate, int sampleRate) {
        super("audio/opus");
        Utils.assertTrue(channels == 1, "unsupported channels count");
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
        // 20 ms of audio; for example, 48000 Hz gives 960 samples per frame.
        this.opusSamples = (int) (sampleRate * 0.02f);
        // The output buffer is sized in bytes equal to the sample count, which bounds the size of
        // one encoded frame.
        this.encoderBufferData = new byte[opusSamples];
    }

    @Override
    public int getTargetSamplesCount() {
        return opusSamples;
    }

    /**
     * If creation fails, encoderId stays -1 and the next encodeSample attempts creation again.
     */
    private void setupEncoderIfNeeded() {
        if (encoderId != -1) {
            return;
        }

        encoderId = createEncoder(sampleRate);
        if(encoderId == -1) {
            Log.e("mtkit", "Failed to allocate encoder!");
            return;
        }

        Log.i("mtkit", "Allocated encoder: " + encoderId);

        // The fraction is scaled to a whole percent; for example, 0.05 becomes 5.
        setEncoderLossPerc(encoderId, (int) (targetLossPercent * 100));
        setEncoderBitrate(encoderId, bitrate);
        if (reduceComplexity) {
            setEncoderComplexity(encoderId, 2);
        }
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
        return ConfigurationPacket.ConfigurationFormat.AUDIO_OPUS;
    }

    public static boolean isSupported() {
        return true;
    }

    @Override
    public void reduceComplexity() {
        reduceComplexity = true;
        if(encoderId != -1) {
            setEncoderComplexity(encoderId, 2);
        }
    }

    @Override
    public void setReduceQualityLevel(int level) {
        log.info("Reducing quality is not supported now");
    }

    public void setTargetLossPercent(double targetLossPercent) {
        // An unchanged value skips the native call.
        if (targetLossPercent == this.targetLossPercent) {
            return;
        }

        if(encoderId != -1) {
            setEncoderLossPerc(encoderId, (int) (targetLossPercent * 100));
        }
        this.targetLossPercent = targetLossPercent;
    }

    public double getTargetLossPercent() {
        return targetLossPercent;
    }

    @Override
    public void encodeSample(short[] frameData, int samples, long ts, Callback callback) {
        setupEncoderIfNeeded();

        if(encoderId == -1) {
            log.warn("Encoder not present");
            return;
        }

        Utils.assertTrue(frameData.length == samples);
        Utils.assertTrue(frameData.length == opusSamples);
        // Runs only on the first successful call, because lastSampleRate starts at -1. The sample
        // rate is written as a big-endian 4-byte integer.
        if (lastSampleRate != sampleRate) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.putInt(sampleRate);
            lastSampleRate = sampleRate;
            callback.audioEncoderParameterChanged(ConfigurationPacket.ParameterType.OPUS_CSD, byteBuffer.array(), ts);
        }

        long startTime = System.currentTimeMillis();
        int result = encodeFrames(encoderId, frameData, encoderBufferData);
        long duration = System.currentTimeMillis() - startTime;
        // Moving average with weight 1/10: from an average of 0, a 10 ms encode raises it to 1 ms.
        averageEncodeDurationMillis += (duration - averageEncodeDurationMillis) / 10;
        // Once the average passes 5 ms, complexity is lowered a single time; the flag prevents
        // repeats.
        if (averageEncodeDurationMillis > 5.0 && !reduceComplexity) {
            log.warn("opus encoding is too slow ({}ms). Reducing codec complexity!", averageEncodeDurationMillis);
            reduceComplexity();
        }

        if (result < 0) {
            log.error("encoding err: {}", result);
            return;
        }

        // A 1-byte result is dropped without calling the callback.
        if (result == 1) {
            return;
        }

        // The result is copied so the shared encoder buffer can be reused by the next call.
        callback.audioBlockDidEncoded(Arrays.copyOfRange(encoderBufferData, 0, result), ts);
    }

    public void start() {
    }

    public void stop() {
    }

    @Override
    public void free() {
        if(encoderId != -1) {
            log.info("Destroying encoder " + encoderId);
            destroyEncoder(encoderId);
            encoderId = -1;
        }
    }

    private native int createEncoder(int sampleRate);

    private native void setEncoderBitrate(int id, int bitrate);

    private native void setEncoderLossPerc(int id, int percents);

    private native void setEncoderComplexity(int id, int complexity);

    private native int encodeFrames(int id, short[] frameBytes, byte[] encoded);

    private native void destroyEncoder(int id);
}
