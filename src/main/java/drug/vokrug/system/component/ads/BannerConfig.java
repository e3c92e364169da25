/*
 * Banner settings read from JSON: per-zone configs keyed by zone name, plus an update period.
 * isEnabled returns false for a null user or an unknown zone, and otherwise defers to that zone's
 * region rules.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.ad.BannerZone;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.Collections;
import java.util.Map;

public class BannerConfig implements IJsonConfig {
    public Map<String, BannerZoneConfig> zones = Collections.EMPTY_MAP;
    public long updatePeriod;

    @Override
    public boolean validate() {
        return zones != null;
    }

    public boolean isEnabled(CurrentUserInfo cui, @BannerZone String zone) {
        if (cui == null) {
            return false;
        }
        if (zones.containsKey(zone)) {
            return zones.get(zone).isEnabled(cui);
        }
        return false;
    }
}
