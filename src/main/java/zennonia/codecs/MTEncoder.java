/*
 * Base for encoders that stores the MIME type the encoder is built for and offers a lookup of
 * platform codecs handling that type.
 */
package zennonia.codecs;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Utils;

public abstract class MTEncoder extends MTCodec {
    protected final String codecType;

    public void reduceComplexity() {
        log.info("Codec {} does not support reducing complexity", getClass().getSimpleName());
    }

    MTEncoder(String codecType) {
        this.codecType = codecType;
    }

    /**
     * Takes the regular codec list, keeps only encoders or only decoders as isEncoder asks, then
     * keeps those whose supported types match codecType ignoring case; the result is empty when
     * nothing matches.
     */
    public static List<MediaCodecInfo> findSupportedSystemCodecs(String codecType, boolean isEncoder) {
        List<MediaCodecInfo> supportedCodecs = new ArrayList<>();

        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        List<MediaCodecInfo> encoders = Utils.filter(list.getCodecInfos(), codecInfo -> codecInfo.isEncoder() == isEncoder);

        for(MediaCodecInfo codec : encoders) {
            String[] types = codec.getSupportedTypes();
            for(String type : types) {
                if(type.equalsIgnoreCase(codecType)) {
                    supportedCodecs.add(codec);
                }
            }
        }

        return supportedCodecs;
    }

    public abstract ConfigurationPacket.ConfigurationFormat getConfigurationFormat();
    public abstract void free();
    public abstract void setReduceQualityLevel(int k);
}
