/*
 * Holds album promo settings: a private enabled switch, two lists of Long values for male and
 * female, and a specificPresent flag.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class AlbumPromoConfig implements IJsonConfig {

	private boolean enabled;

	public List<Long> presents_positive_for_male;
	public List<Long> presents_positive_for_female;
	public boolean specificPresent;

	@Override
	public boolean validate() {
		// A disabled config always passes.
		if (!enabled) {
			return true;
		}
		boolean valid = true;
		// When enabled, both lists must be non-null and non-empty; a male list with one value and
		// an empty female list yields false.
		valid &= presents_positive_for_male != null && presents_positive_for_male.size() > 0;
		valid &= presents_positive_for_female != null && presents_positive_for_female.size() > 0;
		return valid;
	}

	public boolean isEnabledFor(boolean male) {
		// True only when the config is enabled and male is false.
		return enabled && !male;
	}

	public List<Long> getList(boolean male) {
		if (male) {
			return presents_positive_for_male;
		} else {
			return presents_positive_for_female;
		}
	}

}
