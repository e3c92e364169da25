/*
 * Base class for video encoders that hold a delegate for encoded output, plus static helpers that
 * check whether any system encoder supports a given color format.
 */
package zennonia.codecs;

import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.BytesPool;

public abstract class MTVideoEncoder extends MTEncoder {
    protected final Delegate delegate;

    public interface Delegate {
        void videoEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] paramsBytes, long ts, long persistentKeyTs);
        void videoBlockEncoded(ByteBuffer frameBuffer, boolean isKeyframe, long ts, long persistentSize);
    }

    MTVideoEncoder(Delegate delegate, String codecType) {
        super(codecType);
        this.delegate = delegate;
    }

    /**
     * Returns true as soon as any matching codec lists the exact color format among its
     * capabilities.
     */
    protected static boolean isVideoCodecSupported(String codecType, boolean isCodec, int colorFormat) {
        for(MediaCodecInfo codecInfo: findSupportedSystemCodecs(codecType, isCodec)) {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(codecType);
            int[] colorFormats = capabilities.colorFormats;
            for (int cFormat : colorFormats) {
                if (cFormat == colorFormat) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the semi-planar YUV 4:2:0 layout is checked. 0 means unsupported, and MTEncoderH26x
     * tests for that value before building a format.
     */
    protected static int getSupportedPlaneFormat(String codecType) {
        if (isVideoCodecSupported(codecType, true, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        } else {
            return 0;
        }
    }

    public abstract void encodeSample(long ts, BytesPool.BytesPoolEntry sample, int width, int height) throws CodecNotSupportedException;
}
