/*
 * A GroupConfig that also carries a public, mutable enabled flag.
 */
package drug.vokrug.system;

import drug.vokrug.config.GroupConfig;

public class EnabledGroupConfig extends GroupConfig {
    public boolean enabled;
}
