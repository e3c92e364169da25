/*
 * Turns a feature on or off per region. enabled sets the default, and the except list names the
 * regions that get the opposite result.
 */
package drug.vokrug.config;

import java.util.Collections;
import java.util.List;

public class RegionConfig implements IJsonConfig {

    public boolean enabled = false;
    public List<String> except = Collections.emptyList();

    public boolean validate() {
        return except != null;
    }

    /**
     * With two regions, enabled=true requires both to be outside except, while enabled=false turns
     * on if either is listed. For example, with except=[a] and enabled=false, isEnabled(a, b) is
     * true.
     */
    public boolean isEnabled(String region, String otherRegion) {
        if (enabled) {
            return !except.contains(region) && !except.contains(otherRegion);
        } else {
            return except.contains(region) || except.contains(otherRegion);
        }
    }

    public boolean isEnabled(String region) {
        if (enabled) {
            return !except.contains(region);
        } else {
            return except.contains(region);
        }
    }
}
