/*
 * Configures the H.264 encoder. It asks for the Baseline profile at Level 3. If the codec's
 * capabilities list no Baseline level at or above Level 3, it falls back to the highest Baseline
 * level listed. If Baseline is not listed at all, it throws CodecNotSupportedException.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.util.List;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Utils;

public class MTEncoderH264 extends MTEncoderH26x {
    private static final String CODEC_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;

    public static boolean isSupported() {
        // Zero from getSupportedPlaneFormat means no usable color format was found.
        int colorFormat = getSupportedPlaneFormat(CODEC_TYPE);
        return colorFormat != 0;
    }

    MTEncoderH264(Delegate delegate, int width, int height, int frameRate, boolean limitBitrate) {
        super(delegate, CODEC_TYPE, width, height, frameRate, limitBitrate);
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
        return ConfigurationPacket.ConfigurationFormat.VIDEO_H264;
    }

    @Override
    protected ConfigurationPacket.ParameterType getCSDParameterType() {
        return ConfigurationPacket.ParameterType.H264_CSD;
    }

    @Override
    protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec existingCodec) throws CodecNotSupportedException {
        // Without a codec instance there are no capabilities to inspect, so the format is left
        // unchanged.
        if(existingCodec != null) {
            MediaCodecInfo.CodecCapabilities caps = existingCodec.getCodecInfo().getCapabilitiesForType(codecType);
            log.info("Encoder caps: {}", caps);

            if (Build.VERSION.SDK_INT >= 23) {
                log.info("Max supported instances: {}", caps.getMaxSupportedInstances());
            }

            int requiredProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            List<Integer> supportedProfiles = Utils.map(caps.profileLevels, profileLevel -> profileLevel.profile);
            // Baseline is set even when the codec does not list it; that case is only logged.
            if(!supportedProfiles.contains(requiredProfile)) {
                log.warn("Required profile level is not supported: {}", requiredProfile);
            }
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, requiredProfile);

            int requiredProfileLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
            List<Integer> supportedLevels = Utils.map(
                    Utils.filter(caps.profileLevels, profileLevel -> profileLevel.profile == requiredProfile),
                    t -> t.level
                );
            // Level 3 counts as supported when any Baseline entry is at or above AVCLevel3.
            boolean isSupported = Utils.filter(supportedLevels, t -> t >= MediaCodecInfo.CodecProfileLevel.AVCLevel3).size() > 0;

            if(!isSupported) {
                int maxSupportedProfile;
                log.info("Profile level not supported: {}", requiredProfileLevel);

                // The highest listed Baseline level is used instead; with no Baseline entries the
                // list is empty and the exception is thrown.
                maxSupportedProfile = Utils.max(supportedLevels, t -> t).orElse(-1);

                if(maxSupportedProfile != -1) {
                    requiredProfileLevel = maxSupportedProfile;
                } else {
                    throw new CodecNotSupportedException(ChannelType.COMMON, this.codecType);
                }
            }

            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, requiredProfileLevel);
        }
    }
}
