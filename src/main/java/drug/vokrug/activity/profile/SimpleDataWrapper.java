/*
 * Data wrapper whose setUserData discards its input unless a subclass overrides it.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;

abstract class SimpleDataWrapper implements DataWrapper {
	@Override
	public void setUserData(CurrentUserInfo user, String data) {}
}
