/*
 * Configures the H.265 encoder with the Main profile, and with Main Tier Level 3.1 on API 23 and
 * later; support is judged by whether a usable color format exists.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import zennonia.streams.packets.ConfigurationPacket;

public class MTEncoderH265 extends MTEncoderH26x {
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_VIDEO_HEVC;

    public static boolean isSupported() {
        // Zero means no usable color format, so the type counts as unsupported.
        int colorFormat = MTVideoEncoder.getSupportedPlaneFormat(CODEC_TYPE);
        return colorFormat != 0;
    }

    MTEncoderH265(Delegate delegate, int width, int height, int frameRate, boolean limitBitrate) {
        super(delegate, CODEC_TYPE, width, height, frameRate, limitBitrate);
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
        return ConfigurationPacket.ConfigurationFormat.VIDEO_H265;
    }

    @Override
    protected ConfigurationPacket.ParameterType getCSDParameterType() {
        return ConfigurationPacket.ParameterType.H265_CSD;
    }

    @Override
    protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec existingCodec) {
        // The capabilities of existingCodec are not checked here; the profile is always Main.
        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On versions below API 23 only the profile is set, with no level key.
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31);
        }
    }
}
