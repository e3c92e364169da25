/*
 * Settings that decide whether buying VIP with coins is offered to the current user. The settings
 * are parsed from the VIP_COINS JSON config, with defaults when that config is missing. isEnabled
 * requires a known user with more logins than the delay, and then defers to the region rules.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.config.RegionConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;

public class VipCoinsConfig implements IJsonConfig {
	private int delayedLogins;
	public RegionConfig regions;

	public static VipCoinsConfig parse() {
		VipCoinsConfig config = Config.VIP_COINS.objectFromJson(VipCoinsConfig.class);
		if (config == null) {
			config = new VipCoinsConfig();
			config.regions = new RegionConfig();
			// Fallback used when the config cannot be read: region rules at their defaults and a
			// delay of 5 logins.
			config.delayedLogins = 5;
		}

		return config;
	}

	public boolean isEnabled() {
		CurrentUserInfo currentUser = Components.getCurrentUser();
		// For example, with a delay of 5, a user on login 5 is refused and a user on login 6 goes
		// on to the region check.
		if ((currentUser == null) || (delayedLogins >= currentUser.getLoginCount())) {
			return false;
		}
		return regions.isEnabled(currentUser.getRegionId());
	}

	@Override
	public boolean validate() {
		return true;
	}
}
