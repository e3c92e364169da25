/*
 * Wraps an Android MediaCodec hardware or software encoder for H.26x-style video. Raw frames go
 * from encodeSample into framesQueue, and free input-buffer indices arrive through the codec
 * callback in freeBuffers. Whenever both queues are non-empty, feedAll copies frames into the
 * codec. Encoded output comes back on the callback and goes to the delegate as either
 * configuration data or encoded blocks. The codec session is built lazily and rebuilt when the
 * frame size or quality level changes, and candidate codec names are rotated through calcCodecName
 * with a per-codec retry budget.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mtkit.helpers.MTCommon;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.BytesPool;
import zennonia.utils.Utils;

public abstract class MTEncoderH26x extends MTVideoEncoder {
    private static final int ENCODER_MAX_TRIES = 5;
    private static final int SUITABLE_AS_GOOD_DURATION_MILLIS = 10 * 1000;
    /**
     * Input buffer indices the codec has handed over and that are not yet filled; cleared whenever
     * the codec is released, because indices belong to one codec instance.
     */
    private final ConcurrentLinkedQueue<Integer> freeBuffers;
    /**
     * Candidate encoder names in system order, each with its own retry counter, consulted by
     * calcCodecName.
     */
    private final List<EncodeEntry> suitableCodecs;
    /**
     * Frames waiting for a free input buffer; each holds a retained pool entry that must be
     * released exactly once.
     */
    private final ConcurrentLinkedQueue<Sample> framesQueue;

    private MediaCodec mediaCodec;
    private MediaFormat mediaFormat;
    private HandlerThread mediaCodecHandlerThread;
    private Handler mediaCodecHandler;
    private int currentWidth;
    private int currentHeight;
    /**
     * Time of the last keyframe output or keyframe request; a keyframe is forced when this falls
     * too far behind.
     */
    private long lastKeyframeOrRequestTs;
    protected final boolean maximizeCompatibility;
    /**
     * Divisor applied to the configured bitrate and framerate; 1 leaves them unchanged.
     */
    private final AtomicInteger reduceQualityLevel = new AtomicInteger(1);
    private int framerate;
    private int bitrate;
    private int keyframeInterval;

    MTEncoderH26x(Delegate delegate, String codecType, int bitrate, int framerate, int keyframeInterval, boolean maxCompatibility) {
        super(delegate, codecType);
        freeBuffers = new ConcurrentLinkedQueue<>();
        framesQueue = new ConcurrentLinkedQueue<>();
        mediaCodecHandlerThread = new HandlerThread("MTEncoderCallbackThread");
        this.framerate = framerate;
        this.bitrate = bitrate;
        this.keyframeInterval = keyframeInterval;
        maximizeCompatibility = maxCompatibility;
        // Only names are kept; the retry counters start at zero, so every candidate is eligible at
        // first.
        suitableCodecs = Utils.map(findSupportedSystemCodecs(codecType, true), (codecInfo) -> new EncodeEntry(codecInfo.getName()));

        mediaCodecHandlerThread.start();
        // The handler runs codec callbacks on the dedicated thread started just above.
        mediaCodecHandler = new Handler(mediaCodecHandlerThread.getLooper());
    }

    abstract protected ConfigurationPacket.ParameterType getCSDParameterType();
    abstract protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec mediaCodec) throws CodecNotSupportedException;

    private synchronized void requestKeyframe() {
        if (mediaCodec == null) {
            return;
        }
        // Stamping the time here throttles repeated requests, because the check in
        // onOutputBufferAvailable measures from this value.
        lastKeyframeOrRequestTs = System.currentTimeMillis();
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        try {
            mediaCodec.setParameters(params);
        } catch (IllegalStateException e) {
            throw Utils.propagate(e);
        }
    }

    @Override
    public void encodeSample(long ts, BytesPool.BytesPoolEntry frame, int width, int height) throws CodecNotSupportedException {
        if (mediaCodec == null) {
            recreateSession(width, height);
        }

        // The Sample constructor retains the pool entry, so the caller may release its own
        // reference after this call.
        framesQueue.add(new Sample(ts, frame, width, height));

        // More than 10 queued frames is reported as an error on every call, but the frames are
        // kept.
        if (framesQueue.size() > 10) {
            reportCodecError(new Exception("Buffer is full?"));
        }
        // More than 15 frames drops the whole backlog, releasing each pool entry, rather than only
        // the oldest frames.
        if(framesQueue.size() > 15) {
            log.warn("Purging overflowed frames queue");
            freeFramesQueue();
        }

        feedAll();
    }

    /**
     * Releases any running codec, then builds a new one for the given size. On any failure,
     * including having no usable codec name, it logs, leaves mediaCodec null and returns without
     * throwing. The one exception is the early return when no color format is supported, which
     * only reports the problem.
     */
    private synchronized void recreateSession(int width, int height) throws CodecNotSupportedException {
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
            freeBuffers.clear();
            lastKeyframeOrRequestTs = 0;
        }

        // The format is built only once. Later calls reuse it and overwrite only size, rate and
        // latency keys, so subclass settings from setupMediaFormat persist.
        if (mediaFormat == null) {
            int colorFormat = getSupportedPlaneFormat(codecType);
            // 0 is the value getSupportedPlaneFormat uses to mean that no codec accepts the
            // semi-planar YUV layout.
            if (colorFormat == 0) {
                reportCodecError(new Exception("No supported planes format found!"));
                return;
            }

            mediaFormat = MediaFormat.createVideoFormat(codecType, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyframeInterval);
            // Called with a null codec here and again with the real codec below, so subclasses
            // must handle both cases.
            setupMediaFormat(mediaFormat, null);
        }

        Utils.checkNonNull(mediaFormat);
        mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);

        // Example: a bitrate of 2,000,000 and 30 fps at level 2 become 1,000,000 bps and 15 fps.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate / reduceQualityLevel.get());
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate / reduceQualityLevel.get());
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These keys ask for realtime priority and no frame latency or reordering, so each
            // input frame yields output as soon as possible.
            mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaFormat.setInteger(MediaFormat.KEY_LATENCY, 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaFormat.setInteger("output-reorder-depth", 0);
        }

        try {
            Utils.Optional<String> nameOpt = this.calcCodecName();
            if(!nameOpt.isPresent()) {
                throw new CodecNotSupportedException(ChannelType.COMMON, codecType);
            }
            // Any indices still held belong to the released codec and would be invalid for the new
            // one.
            freeBuffers.clear();
            mediaCodec = MediaCodec.createByCodecName(nameOpt.get());
            setupMediaFormat(mediaFormat, mediaCodec);
            // The callback goes in before configure, which is when MediaCodec picks asynchronous mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaCodec.setCallback(getCallback(true), mediaCodecHandler);
            } else {
                mediaCodec.setCallback(getCallback(false));
            }
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();

            currentWidth = width;
            currentHeight = height;
        } catch (Exception exc) {
            log.error("Creating encoder error", exc);
            // A half-built codec is released so it does not keep its resources, and the null value
            // makes the next encodeSample retry creation.
            DecoderQueue.release(mediaCodec);
            mediaCodec = null;
        }
    }

    /**
     * The flag records whether callbacks run on mediaCodecHandler, which decides whether
     * onInputBufferAvailable takes the instance lock.
     */
    private MediaCodec.Callback getCallback(boolean useHandler) {
        return  new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
                MTEncoderH26x.this.onInputBufferAvailable(mediaCodec, i, useHandler);
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
                MTEncoderH26x.this.onOutputBufferAvailable(mediaCodec, i, bufferInfo);
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                reportCodecError(e);
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                // Callbacks from a codec that has since been replaced are ignored.
                if (mediaCodec != MTEncoderH26x.this.mediaCodec) {
                    return;
                }
                int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                log.info("Output ({}) changed: {}x{}", mediaCodec, width, height);
            }
        };
    }

    /**
     * Moves one queued frame into one free codec input buffer. It returns false when there is
     * nothing to do, or when rebuilding the session for a new frame size failed; otherwise it
     * returns true, even after a reported copy error, so feedAll keeps going.
     */
    private synchronized boolean feedToCodec() throws CodecNotSupportedException {
        if (freeBuffers.isEmpty() || mediaCodec == null || framesQueue.isEmpty()) {
            return false;
        }
        Sample f = framesQueue.poll();
        // A frame whose size differs from the running session forces a full session rebuild before
        // it can be encoded.
        if (mediaCodec == null || currentWidth != f.width || currentHeight != f.height) {
            recreateSession(f.width, f.height);
            if (mediaCodec == null) {
                log.warn("mediaCodec is null!");
                f.release();
                return false;
            }
        }

        try {
            Integer freeBufferIdx = freeBuffers.poll();
            Utils.checkNonNull(freeBufferIdx);
            ByteBuffer inBuf = mediaCodec.getInputBuffer(freeBufferIdx);
            Utils.checkNonNull(inBuf);
            inBuf.clear();
            inBuf.put(f.data.getData(), 0, f.data.getData().length);
            f.release();
            // The frame timestamp is passed as the presentation time, and onOutputBufferAvailable
            // later hands it to the delegate.
            mediaCodec.queueInputBuffer(freeBufferIdx, 0, f.data.getData().length, f.ts, 0);
        } catch (Exception e) {
            reportCodecError(e);
            f.release();
        }
        return true;
    }

    private void feedAll() {
        try {
            // The loop stops as soon as no input buffer is free or feedToCodec reports nothing
            // left to feed.
            while (!freeBuffers.isEmpty() && feedToCodec()) {
            }
        } catch (Exception e) {
            this.reportCodecError(e);
        }
    }

    private void onInputBufferAvailable(MediaCodec mediaCodec, int i, boolean useHandler) {
        if (mediaCodec != this.mediaCodec) {
            log.warn("Wrong codec: {} != {}", this.mediaCodec, mediaCodec);
            return;
        }
        if (useHandler) {
            // Each index must be returned only once before it is consumed; a duplicate would fill
            // the same buffer twice.
            Utils.assertTrue(!freeBuffers.contains(i));
            freeBuffers.add(i);
        } else {
            synchronized (this) {
                Utils.assertTrue(!freeBuffers.contains(i));
                freeBuffers.add(i);
            }
        }
        // A newly freed buffer may unblock frames that were queued while all buffers were busy.
        feedAll();
    }

    private void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        if (this.mediaCodec != mediaCodec) {
            log.warn("Codecs mismatch!");
            // The buffer is still returned to its own codec so that codec does not stall.
            mediaCodec.releaseOutputBuffer(i, false);
            return;
        }
        try {
            ByteBuffer byteBuffer = mediaCodec.getOutputBuffer(i);
            Utils.checkNonNull(byteBuffer);
            boolean isKeyframe = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            if (isKeyframe) lastKeyframeOrRequestTs = System.currentTimeMillis();

            // The keyframe interval is in seconds, so multiplying by 1100 gives 10% slack.
            // Example: an interval of 2 forces a request once 2,200 ms pass without a keyframe or
            // an earlier request.
            if(System.currentTimeMillis() > lastKeyframeOrRequestTs + keyframeInterval * 1100) {
                this.requestKeyframe();
            }
            this.processOutputBuffer(byteBuffer, bufferInfo, isKeyframe);

            mediaCodec.releaseOutputBuffer(i, false);
        } catch (Throwable e) {
            reportCodecError(e);
            try {
                mediaCodec.releaseOutputBuffer(i, false);
            } catch (Exception ignore) {
            }
            // Errors trigger a short pause on the callback thread before the next output is
            // handled.
            MTCommon.sleep(50);
        }
    }

    private void processOutputBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, boolean isKeyframe) {
        // Copies only the bytes between position and limit, so the data stays valid after the
        // buffer is released back to the codec.
        byte[] data = new byte[byteBuffer.limit() - byteBuffer.position()];
        byteBuffer.get(data);
        // Codec-config output carries stream parameters rather than a frame, and is routed
        // separately with zero timestamps.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            delegate.videoEncoderParameterChanged(getCSDParameterType(), data, 0, 0);
        } else {
            delegate.videoBlockEncoded(ByteBuffer.wrap(data), isKeyframe, bufferInfo.presentationTimeUs, 0);
        }
    }

    @Override
    public void setReduceQualityLevel(int level) {
        reduceQualityLevel.set(level);
        try {
            if (mediaCodec != null) {
                // The session is rebuilt only if one is running; otherwise the new level applies
                // when encodeSample first creates it.
                recreateSession(currentWidth, currentHeight);
            }
        } catch (Exception e) {
            throw Utils.propagate(e);
        }
    }

    /**
     * Release comes before clear so no retained pool entry is lost from the queue without being
     * released.
     */
    private synchronized void freeFramesQueue() {
        for (Sample f : framesQueue) {
            f.release();
        }
        framesQueue.clear();
    }

    @Override
    public synchronized void free() {
        freeFramesQueue();
        freeBuffers.clear();
        DecoderQueue.release(mediaCodec);
        mediaCodec = null;
        // Lets pending callback messages finish before the callback thread exits.
        mediaCodecHandlerThread.quitSafely();
    }

    private synchronized Utils.Optional<String> calcCodecName() {
        for (EncodeEntry e : suitableCodecs) {
            // A codec that has not been tried for 10 seconds gets a fresh budget of tries.
            if (System.currentTimeMillis() > e.lastTryTs + SUITABLE_AS_GOOD_DURATION_MILLIS) {
                e.triesCount = 0;
            }
            // The first candidate with fewer than 5 tries wins. Example: if the first codec has
            // used all 5 tries within the last 10 seconds, the second codec name is returned
            // instead.
            if (e.triesCount < ENCODER_MAX_TRIES) {
                e.triesCount++;
                e.lastTryTs = System.currentTimeMillis();
                return Utils.Optional.of(e.name);
            } else {
                log.info("Too much tries for {}, skipping it!", e.name);
            }
        }
        return Utils.Optional.empty();
    }

    public static class EncodeEntry {
        String name;
        int triesCount;
        long lastTryTs;

        private EncodeEntry(String name) {
            this.name = name;
            triesCount = 0;
            lastTryTs = 0;
        }
    }


    /**
     * One queued frame with its size, holding its own retained reference to the pool entry.
     */
    protected static class Sample {
        private AtomicBoolean released = new AtomicBoolean();
        private final long ts;
        private final BytesPool.BytesPoolEntry data;
        private final int width;
        private final int height;

        public Sample(long ts, BytesPool.BytesPoolEntry data, int width, int height) {
            this.ts = ts;
            this.data = data.retain();
            this.width = width;
            this.height = height;
        }

        public void release() {
            // compareAndSet makes release idempotent, so the purge, error and normal paths may
            // each call it without double-releasing the entry.
            if (released.compareAndSet(false, true)) {
                data.release();
            }
        }
    }
}
