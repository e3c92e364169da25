/*
 * decodePacket runs on the caller's thread and only queues packets; the codec is used only on the
 * DecoderQueue thread. The surface arrives from the view through onSurfaceChanged and is passed to
 * the decoder thread through volatile fields. That thread then rebuilds the codec on the next
 * media packet. waitingKeyframe gates feeding: it is set by a codec rebuild, a lost-packet notice,
 * a missing input buffer or any exception in a pass, and cleared by the first keyframe fed after
 * that.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.Surface;

import java.nio.ByteBuffer;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;
import zennonia.ui.DisplayVideoView;
import zennonia.ui.VideoFrame;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

/**
 * Decodes one H.26x stream with a MediaCodec decoder onto the surface of a DisplayVideoView.
 * Packets queue up and a thread of its own feeds them: a configuration packet (re)creates the
 * codec with its codec-specific data; media packets are fed from the next keyframe on. Each output
 * frame is rendered to the surface when there is one and reported to the delegate.
 */
public abstract class MTDecoderH26x extends MTVideoDecoder implements VideoFrame.Delegate {
    private static final Logger staticLog = Logger.getLogger(MTDecoderH26x.class);
    private static final long DEQUEUE_TIMEOUT_US = 10_000;

    private final Delegate delegate;
    private final String codecType;
    private final int streamId;
    private final int width;
    private final int height;
    /**
     * The thread is named after the concrete subclass. After any exception, feeding resumes only
     * from a keyframe, so no frame is decoded against a reference that may be missing.
     */
    private final DecoderQueue decodingQueue = new DecoderQueue(getClass().getSimpleName(), () -> {
        try {
            onDecoderLoop();
        } catch (Exception e) {
            reportCodecError(e);
            waitingKeyframe = true;
        }
    });
    private MediaCodec mediaCodec;
    /**
     * The last codec-specific data is kept so the codec can be rebuilt for a new surface without a
     * new configuration packet.
     */
    private byte[] csd;
    private volatile Surface surface;
    private volatile boolean surfaceChanged;
    private volatile boolean waitingKeyframe = true;

    MTDecoderH26x(Delegate delegate, String codecType, int width, int height, int streamId) {
        this.delegate = delegate;
        this.codecType = codecType;
        this.width = width;
        this.height = height;
        this.streamId = streamId;
    }

    /**
     * Each subclass picks the configuration parameter that holds its codec-specific data.
     */
    protected abstract ConfigurationPacket.ParameterType getCSDParameterType();

    static boolean isDecoderSupported(String codecType) {
        return !MTEncoder.findSupportedSystemCodecs(codecType, false).isEmpty();
    }

    /** Creates and releases one decoder so that the codec's libraries are loaded before a stream. */
    static void warmUpDecoder(String codecType) {
        try {
            MediaCodec.createDecoderByType(codecType).release();
        } catch (Exception e) {
            staticLog.warn("Warm up of " + codecType + " failed", e);
        }
    }

    @Override
    public int getStreamId() {
        return streamId;
    }

    @Override
    public void setSurface(DisplayVideoView view) {
        // The view then reports its surfaces through onSurfaceChanged.
        view.setDelegate(this);
    }

    @Override
    public void onSurfaceChanged(VideoFrame videoFrame, Surface newSurface) {
        // Passing the same surface again triggers no rebuild; a change to null does count as a
        // change.
        if (newSurface != surface) {
            surface = newSurface;
            surfaceChanged = true;
        }
    }

    @Override
    public void notifyPacketIsLost() {
        // Non-key packets are dropped until the next keyframe.
        waitingKeyframe = true;
    }

    @Override
    public boolean decodePacket(GenericPacket packet) {
        decodingQueue.add(packet);
        return true;
    }

    private void onDecoderLoop() {
        GenericPacket packet = decodingQueue.poll();
        if (packet == null) {
            // With nothing queued, output is still drained; the 5 ms sleep happens only with no
            // codec or when no frame came out.
            if (mediaCodec == null || !drainOutput()) Utils.sleep(5);
            return;
        }

        ConfigurationPacket config = GenericPacket.castToConfigPacket(packet);
        if (config != null) {
            byte[] data = config.getParameter(getCSDParameterType().value);
            // A configuration without this codec's parameter is ignored.
            if (data != null) {
                csd = data;
                // Every accepted configuration rebuilds the codec, which also sets waitingKeyframe
                // again.
                recreateCodec();
            }
            return;
        }

        // The surface is handed to the codec in configure, so a new surface means a new codec. The
        // rebuild runs only when a media packet comes and codec-specific data is known.
        if (surfaceChanged && csd != null) {
            recreateCodec();
        }
        // For example, right after a rebuild, delta frames are skipped until the first keyframe,
        // which clears the wait.
        if (mediaCodec == null || (waitingKeyframe && !packet.isKeyframe())) {
            return;
        }
        waitingKeyframe = false;

        int index = mediaCodec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
        if (index < 0) {
            log.warn("No input buffer, packet dropped");
            // The dropped packet would leave later frames without their reference, so the decoder
            // waits for a keyframe again.
            waitingKeyframe = true;
            return;
        }
        ByteBuffer input = mediaCodec.getInputBuffer(index);
        Utils.checkNonNull(input);
        byte[] data = packet.copyPayload();
        input.clear();
        input.put(data);
        mediaCodec.queueInputBuffer(index, 0, data.length, packet.getTimestampUs(),
                packet.isKeyframe() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        drainOutput();
        // Checked after each packet is fed, so the delegate hears of an empty queue as soon as the
        // last queued packet has gone in.
        if (getQueueSize() == 0) {
            delegate.onDecoderOutOfSamples();
        }
    }

    /** Returns true when a frame came out. */
    private boolean drainOutput() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean rendered = false;
        while (true) {
            // A timeout of zero never blocks. The loop ends on the first status that is neither a
            // format change, a changed-buffers notice nor a buffer index.
            int index = mediaCodec.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mediaCodec.getOutputFormat();
                // Falls back to the constructor's size when the format lacks a dimension.
                int w = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : width;
                int h = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : height;
                delegate.onFormatChanged(this, w, h);
            } else if (index >= 0) {
                boolean isConfig = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // A frame is rendered only when a surface exists and the buffer is not codec
                // config. Without a surface the frame is discarded but still reported as displayed
                // below.
                mediaCodec.releaseOutputBuffer(index, surface != null && !isConfig);
                if (!isConfig) {
                    rendered = true;
                    delegate.onFrameDisplayed(info.presentationTimeUs, SystemClock.uptimeMillis());
                }
            } else if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return rendered;
            }
        }
    }

    private void recreateCodec() {
        releaseCodec();
        // Cleared before the codec reads the surface, so a surface change that comes after this
        // point sets the flag again.
        surfaceChanged = false;
        waitingKeyframe = true;
        MediaCodec codec = null;
        try {
            // The constructor's width and height are only a starting size; the real size comes
            // through onFormatChanged.
            MediaFormat format = MediaFormat.createVideoFormat(codecType, width, height);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd));
            codec = MediaCodec.createDecoderByType(codecType);
            codec.configure(format, surface, null, 0);
            codec.start();
            mediaCodec = codec;
            log.info("Decoder {} started for stream {}", codecType, streamId);
        } catch (Exception e) {
            // The codec stays null, and packets are dropped until the next configuration or
            // surface change rebuilds it.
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
        decodingQueue.stop();
    }

    @Override
    public void free() {
        stop();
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
