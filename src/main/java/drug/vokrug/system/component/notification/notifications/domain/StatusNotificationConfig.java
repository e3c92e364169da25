/*
 * Config object implementing IJsonConfig that decides, per user, whether status notifications
 * apply.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import drug.vokrug.config.IJsonConfig;
import drug.vokrug.objects.business.UserInfo;

public class StatusNotificationConfig implements IJsonConfig {
	
	public boolean enabledForAll;
	public String[] regions;

	@Override
	public boolean validate() {
		return regions != null;
	}
	
	public boolean isEnabled(UserInfo user) {
		// User option 2 must be set first; then the global flag wins, else a region match against
		// regions, which validate requires to be non-null.
		if (!user.isOptionEnabled(2L)) {
			return false;
		}
		if (enabledForAll) {
			return true;
		}
		if (user.getRegionId() != null) {
			for (String region : regions) {
				if (region.equals(user.getRegionId())) {
					return true;
				}
			}
		}
		return false;
	}
}
