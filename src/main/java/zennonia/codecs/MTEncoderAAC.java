/*
 * Encodes 16-bit PCM into AAC with the platform MediaCodec. encodeSample creates the session on
 * first use through recreateSession and queues each block of samples. A worker thread drains the
 * output: codec-config data goes to the callback as the AAC_CSD parameter, and everything else
 * goes out as encoded blocks. Changing the quality level rebuilds the session at a reduced
 * bitrate. The codec sits in an AtomicReference so the worker can tell when recreateSession or
 * free has swapped it out.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import mtkit.helpers.MTCommon;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public class MTEncoderAAC extends MTAudioEncoder {
    private static final Logger log = Logger.getLogger(MTEncoderAAC.class);
    private final int channelsCount;
    private int sampleRate;
    private int bitrate;

    private final AtomicReference<MediaCodec> mediaCodec = new AtomicReference<>();
    /**
     * Replaced by each encodeSample call; the worker sends every output buffer to whichever
     * callback is current.
     */
    private Callback callback;

    private StoppableThread thread;
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;

    /**
     * Divisor applied to the bitrate; 1 keeps the full bitrate.
     */
    private int reduceQualityK = 1;
    private long startTs;

    public MTEncoderAAC(int channelsCount, int bitrate, int sampleRate) {
        super(CODEC_TYPE);
        this.channelsCount = channelsCount;
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
    }

    public static boolean isSupported() {
        return MTEncoder.findSupportedSystemCodecs(CODEC_TYPE, true).size() > 0;
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
        return ConfigurationPacket.ConfigurationFormat.AUDIO_AAC;
    }

    @Override
    public void setReduceQualityLevel(int k) {
        // Setting the same level does nothing; a new level rebuilds only a running session, and
        // otherwise the next session picks it up.
        if (reduceQualityK == k) return;
        reduceQualityK = k;
        if (mediaCodec.get() != null) {
            recreateSession();
        }
    }

    private void recreateSession() {
        if(this.thread != null) {
            this.thread.requestToStop();
            // Gives the old worker time to finish its current iteration before its codec is
            // released below.
            MTCommon.sleep(20L);
            this.thread = null;
        }

        MediaCodec existingCodec = mediaCodec.getAndSet(null);

        if (existingCodec != null) {
            existingCodec.flush();
            existingCodec.stop();
            existingCodec.release();
        }

        try {
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(CODEC_TYPE, sampleRate, channelsCount);
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelsCount);
            // For example, 64000 with k = 2 configures 32000 bps.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate / reduceQualityK);
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8096);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            }

            // Cleared so that the first input queued to the new session records its start time.
            startTs = 0;
            mediaCodec.set(MediaCodec.createEncoderByType(CODEC_TYPE));
            mediaCodec.get().configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.get().start();

            this.thread = new StoppableThread(getClass().getSimpleName(), new StoppableRunnable() {
                @Override
                protected void loop() {
                    worker();
                }
            });
            this.thread.start();

        } catch (Exception e) {
            log.error("Creating encoder error: {}", e);
            // Any codec already created is passed to DecoderQueue.release, and mediaCodec is left
            // null, so the next encodeSample tries to create it again.
            DecoderQueue.release(mediaCodec.getAndSet(null));
        }
    }

    @Override
    public int getTargetSamplesCount() {
        // For example, 44100 / 25 = 1764 samples, which is 40 ms.
        return sampleRate / 25; // 40ms
    }

    @Override
    public void encodeSample(short[] samples, int samplesCount, long pts, Callback callback) {
        this.callback = callback;

        MediaCodec mediaCodec = this.mediaCodec.get();
        if(mediaCodec == null) {
            // Runs on the first call and after a failed creation.
            recreateSession();

            if(this.mediaCodec.get() == null) {
                log.warn("MediaCodec is null!");
                return;
            }
        }

        // Callers must pass an array whose length is exactly samplesCount.
        Utils.assertTrue(samples.length == samplesCount);
        mediaCodec = this.mediaCodec.get();
        if (mediaCodec == null) {
            log.warn("No codec set");
            return;
        }

        try {
            // Waits up to 10 ms (the timeout is in microseconds) for a free input buffer; if none
            // comes, this block of samples is dropped with a warning.
            int inputIndex = mediaCodec.dequeueInputBuffer(10000);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                if(inputBuffer != null) {
                    ((Buffer) inputBuffer).clear();
                    inputBuffer.asShortBuffer().put(samples);
                }
                if (startTs == 0) {
                    startTs = System.currentTimeMillis();
                }
                // *2 because we're converting 16bit pcm to bytes
                mediaCodec.queueInputBuffer(inputIndex, 0, samplesCount * 2, pts, 0);
            } else {
                log.warn("Buffer is full?");
            }
        } catch (Exception e) {
            log.warn("Exception: {}", e);
        }
    }

    private void worker() {
        MediaCodec existingCodec = this.mediaCodec.get();
        if(existingCodec == null) return;
        try {
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Waits up to 20 ms for output; a negative index means no buffer is ready, so the loop
            // sleeps 10 ms and retries.
            int outputIndex = existingCodec.dequeueOutputBuffer(bufferInfo, 20000);
            if (outputIndex < 0) {
                MTCommon.sleep(10L);
                return;
            }

            ByteBuffer outputBuffer = existingCodec.getOutputBuffer(outputIndex);

            byte[] bytes = new byte[]{};

            if(outputBuffer != null) {
                bytes = new byte[outputBuffer.limit()];
                outputBuffer.get(bytes);
            }

            // Codec-config output holds the codec-specific data and is reported as a parameter,
            // not as an encoded block.
            if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                callback.audioEncoderParameterChanged(ConfigurationPacket.ParameterType.AAC_CSD, bytes, bufferInfo.presentationTimeUs);
            } else {
                callback.audioBlockDidEncoded(bytes, bufferInfo.presentationTimeUs);
            }

            // A swapped codec has already been stopped and released, so returning a buffer to it
            // would throw.
            if(mediaCodec.get() == existingCodec) { // make sure codec is not changed
                existingCodec.releaseOutputBuffer(outputIndex, false);
            }
        } catch (Exception e) {
            log.warn("Exception: {}", e);
            MTCommon.sleep(30L);
        }
    }

    @Override
    public synchronized void free() {
        // Stops the worker without waiting and clears the reference, so a worker still
        // mid-iteration returns early on its next pass; errors from flush are ignored.
        if(this.thread != null) {
            this.thread.requestToStop();
            this.thread = null;
        }

        MediaCodec existingCodec = mediaCodec.getAndSet(null);

        if (existingCodec != null) {
            try {
                existingCodec.flush();
            } catch (Exception e) {}
            DecoderQueue.release(existingCodec);
        }
    }
}
