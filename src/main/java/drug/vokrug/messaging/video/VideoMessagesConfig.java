/*
 * Holds video-message settings (duration bounds and a region config), which get() reads from the
 * VIDEO_MESSAGES config entry.
 */
package drug.vokrug.messaging.video;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.config.RegionConfig;

public class VideoMessagesConfig implements IJsonConfig {

    public int minDuration;

    public int maxDuration;

    public RegionConfig regions;

    @Override
    public boolean validate() {
        // Accepts every parsed object.
        return true;
    }

    public static VideoMessagesConfig get() {
        return Config.VIDEO_MESSAGES.objectFromJson(VideoMessagesConfig.class);
    }
}
