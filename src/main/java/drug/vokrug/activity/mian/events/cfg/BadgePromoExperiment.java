package drug.vokrug.activity.mian.events.cfg;

import drug.vokrug.config.IJsonConfig;

/**
 * The badge promo experiment of the events list: shown for loginCount logins, added on login
 * ("onLogin") or after timeout ms ("onLoginWithTimeout").
 */
public class BadgePromoExperiment implements IJsonConfig {
	public boolean enabled;
	public BadgePromoItem promo;
	public int loginCount;
	public String version = "";
	public long timeout;

	@Override
	public boolean validate() {
		return promo != null && version != null;
	}
}
