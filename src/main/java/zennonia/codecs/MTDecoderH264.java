/*
 * Specializes MTDecoderH26x for H.264: it supplies the AVC MIME type, the VIDEO_H264 format and
 * the H264_CSD parameter, while the base class does all the decoding, queueing and surface
 * handling.
 */
package zennonia.codecs;

import android.media.MediaFormat;

import zennonia.streams.packets.ConfigurationPacket;

public class MTDecoderH264 extends MTDecoderH26x {
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;

    public static boolean isSupported() {
        return isDecoderSupported(CODEC_TYPE);
    }

    public static void warmUp() {
        warmUpDecoder(CODEC_TYPE);
    }

    /**
     * The constructor is package-private, so only code in this package creates instances.
     */
    MTDecoderH264(Delegate delegate, int width, int height, int streamId) {
        super(delegate, CODEC_TYPE, width, height, streamId);
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getCodecType() {
        return ConfigurationPacket.ConfigurationFormat.VIDEO_H264;
    }

    @Override
    protected ConfigurationPacket.ParameterType getCSDParameterType() {
        return ConfigurationPacket.ParameterType.H264_CSD;
    }
}
