/*
 * Ghost mode settings from JSON, validated on ttl alone.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

public class GhostModeConfig implements IJsonConfig {
    public boolean enabled;
    public boolean deleteOnClear;
    public long ttl;

    @Override
    public boolean validate() {
        // A ttl of 0 passes, any negative fails.
        return ttl >= 0L;
    }
}
