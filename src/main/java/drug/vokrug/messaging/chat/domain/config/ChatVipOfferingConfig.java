/*
 * Reads the chat VIP offer settings from the CHAT_VIP_OFFERING config entry as JSON, and falls
 * back to built-in defaults when that yields nothing.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

public class ChatVipOfferingConfig implements IJsonConfig {
    public boolean enabled;
    public int showOfferDelaySec;

    public static ChatVipOfferingConfig parse() {
        ChatVipOfferingConfig config = Config.CHAT_VIP_OFFERING.objectFromJson(ChatVipOfferingConfig.class);
        // A null result gives enabled with a delay of 2.
        if (config == null) {
            config = new ChatVipOfferingConfig();
            config.enabled = true;
            config.showOfferDelaySec = 2;
        }
        return config;
    }

    @Override
    public boolean validate() {
        // Any parsed values are accepted.
        return true;
    }
}
