/*
 * Reads one string setting from IConfig by key on each get() call, without caching.
 */
package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

@Deprecated
public class StringConfiguration {
    private final IConfig cfg;
    private final String key;
    private final String defaultValue;

    public StringConfiguration(IConfig cfg, String key, String defaultValue) {
        this.cfg = cfg;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        String value = cfg.getValue(key);
        // Only a null lookup result falls back to the default; any non-null value is returned
        // unchanged.
        return value == null ? defaultValue : value;
    }
}
