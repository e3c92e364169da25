/*
 * Per-zone banner switch read from JSON. It is on for any non-null user when enabledAllRegions is
 * set, and otherwise only when the user's region id appears in regions.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.CurrentUserInfo;

import java.util.Collections;
import java.util.List;

public class BannerZoneConfig implements IJsonConfig {
    public boolean enabledAllRegions = false;
    public List<String> regions = Collections.EMPTY_LIST;

    @Override
    public boolean validate() {
        return regions != null;
    }

    public boolean isEnabled(CurrentUserInfo cui) {
        if (cui == null) {
            return false;
        }
        return enabledAllRegions || regions.contains(cui.getRegionId());
    }
}
