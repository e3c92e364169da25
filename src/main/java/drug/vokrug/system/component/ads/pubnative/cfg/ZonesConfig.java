package drug.vokrug.system.component.ads.pubnative.cfg;

import java.util.Map;

/**
 * Per-zone requests: when enabled, each zone (by its number as a string) asks for its own count of ads.
 */
public class ZonesConfig {
    public boolean zonesEnabled;
    public Map<String, Integer> zonesRequestCounts;
}
