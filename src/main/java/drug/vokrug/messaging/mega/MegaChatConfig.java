/*
 * Holds the flag and limit parsed from the MEGACHAT JSON config entry.
 */
package drug.vokrug.messaging.mega;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

public class MegaChatConfig implements IJsonConfig {
    public boolean enabled;
    public int limit;

    public static MegaChatConfig get() {
        return Config.MEGACHAT.objectFromJson(MegaChatConfig.class);
    }

    /**
     * A limit of 0 or 1 fails; enabled is not checked.
     */
    @Override
    public boolean validate() {
        return limit > 1;
    }
}
