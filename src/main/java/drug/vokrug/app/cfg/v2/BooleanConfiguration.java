/*
 * Reads one boolean setting from IConfig anew on each get() call.
 */
package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

@Deprecated
public class BooleanConfiguration {
    private final IConfig cfg;
    private final String key;
    private final boolean defaultValue;

    public BooleanConfiguration(IConfig cfg, String key, boolean defaultValue) {
        this.cfg = cfg;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        String value = cfg.getValue(key);
        // Only a missing key uses the default; any present text other than "true"
        // (case-insensitive) parses to false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
