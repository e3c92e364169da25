/*
 * Specializes MTDecoderH26x for H.265: it supplies the HEVC MIME type, the VIDEO_H265 format and
 * the H265_CSD parameter, while the base class does all the decoding, queueing and surface
 * handling.
 */
package zennonia.codecs;

import android.media.MediaFormat;

import zennonia.streams.packets.ConfigurationPacket;

public class MTDecoderH265 extends MTDecoderH26x {
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_VIDEO_HEVC;

    public static boolean isSupported() {
        return isDecoderSupported(CODEC_TYPE);
    }

    public static void warmUp() {
        warmUpDecoder(CODEC_TYPE);
    }

    /**
     * The constructor is package-private, so only code in this package creates instances.
     */
    MTDecoderH265(Delegate delegate, int width, int height, int streamId) {
        super(delegate, CODEC_TYPE, width, height, streamId);
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getCodecType() {
        return ConfigurationPacket.ConfigurationFormat.VIDEO_H265;
    }

    @Override
    protected ConfigurationPacket.ParameterType getCSDParameterType() {
        return ConfigurationPacket.ParameterType.H265_CSD;
    }
}
