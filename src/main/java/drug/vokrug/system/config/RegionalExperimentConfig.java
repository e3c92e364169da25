/*
 * JSON-backed settings that decide whether an experiment applies to the current user: to everyone
 * when enabledForAll is set, otherwise by matching the user's region key against regions or region
 * code against countries.
 */
package drug.vokrug.system.config;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class RegionalExperimentConfig implements IJsonConfig {
    public List<String> regions;
    public List<String> countries;
    public boolean enabledForAll;

    @Override
    public boolean validate() {
        return regions != null && countries != null;
    }

    public boolean isExperimentEnabledForUser(CurrentUserInfo userInfo) {
        boolean result = true;
        if (!enabledForAll) {
            String regionKey = userInfo.getRegionKey();
            result = regionKey != null && regions.contains(regionKey);
            // The region code is consulted only when the region key misses.
            if (!result) {
                String region = userInfo.getRegionCode();
                result = region != null && countries.contains(region);
            }
        }
        return result;
    }
}
