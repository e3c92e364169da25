/*
 * Base for pages that show one user. onCreate reads "userId" from the arguments and loads that
 * user from storage. Without arguments, both fields stay unset; if the key is missing, 0 is used.
 * Subclasses can call loadUser again to switch users.
 */
package drug.vokrug.activity.profile;

import android.os.Bundle;
import android.view.LayoutInflater;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;

public abstract class ProfileFragment extends PageFragment {

	protected UserInfo userInfo;
	protected long userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			long userId = args.getLong("userId");
			loadUser(userId);
		}
	}
	
	protected void loadUser(Long userId) {
		this.userId = userId;
		userInfo = UserInfoStorage.getUser(userId);
	}
	
	/** The shown user, or null before loadUser. */
	public UserInfo getUser() {
		return userInfo;
	}

	@Override
	public LayoutInflater getInflater() {
		return LayoutInflater.from(getActivity());
	}

	@Deprecated
	public ProfileActivity getProfileActivity() {
		return (ProfileActivity) getActivity();
	}
}
