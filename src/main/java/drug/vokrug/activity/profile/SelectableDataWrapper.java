/*
 * Adds four per-user lookups to SimpleDataWrapper, each deriving an int from a CurrentUserInfo.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;

abstract class SelectableDataWrapper extends SimpleDataWrapper {
	abstract int getUserDataColor(CurrentUserInfo user);
	abstract int getCaptionColor(CurrentUserInfo user);
	abstract int getBackgroundColor(CurrentUserInfo user);
	abstract int getIconResId(CurrentUserInfo user);
}
