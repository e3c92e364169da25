/*
 * Pairs bubble colour settings for incoming and outgoing messages; valid when both are present,
 * without validating either one.
 */
package drug.vokrug.utils;

import drug.vokrug.system.IJsonConfig;

public class ChatBubbleConfig implements IJsonConfig {
    public ChatBubbleColorsConfig income;
    public ChatBubbleColorsConfig outcome;

    @Override
    public boolean validate() {
        return income != null && outcome != null;
    }
}
