/*
 * Wraps one IConfig and hands out typed accessors for single keys; each accessor reads the config
 * on every get().
 */
package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

import mvp.utils.Preconditions;

@Deprecated
public class ConfigurationFactory {
    private final IConfig cfg;

    public ConfigurationFactory(IConfig cfg) {
        this.cfg = cfg;
    }

    public BooleanConfiguration getBoolean(String key, boolean defaultValue) {
        return new BooleanConfiguration(cfg, key, defaultValue);
    }

    public StringConfiguration getString(String key, String defaultValue) {
        // Strings need a non-null default so accessors made here never return null from get();
        // booleans have no such check.
        Preconditions.checkNotNull(defaultValue, "default value == null");
        return new StringConfiguration(cfg, key, defaultValue);
    }

}
