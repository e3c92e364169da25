/*
 * Holds connection cleaner settings read as a JSON config. getDefault supplies fallback values,
 * and validate accepts any values, including unset ones.
 */
package drug.vokrug.server.data;

import drug.vokrug.config.IJsonConfig;

public class ConnectionCleanerConfig implements IJsonConfig {

    long maxTimeout;
    long minConnectionSize;
    long reconnectsToMaxTimeout;
    int reconnectsToTimeout;

    /**
     * Fills every field with a fixed default.
     */
    public static ConnectionCleanerConfig getDefault() {
        ConnectionCleanerConfig config = new ConnectionCleanerConfig();
        config.maxTimeout = 10 * 1000;
        config.minConnectionSize = 200;
        config.reconnectsToTimeout = 20;
        config.reconnectsToMaxTimeout = 2;
        return config;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
