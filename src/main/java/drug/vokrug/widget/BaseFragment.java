/*
 * Base fragment that reports each start and stop to Statistics and offers shortcuts to the host
 * activity's inflater, resources and the current user.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.LayoutInflater;

import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;

public class BaseFragment extends L10nFragment {

	public final String className;

    public BaseFragment() {
		// Holds the runtime class name, so a subclass gets its own name, not BaseFragment's.
		className = getClass().getName();
	}

	public BaseFragment(int contentLayoutId) {
		super(contentLayoutId);
		className = getClass().getName();
	}

    public LayoutInflater getInflater() {
        return LayoutInflater.from(getActivity());
    }

	public Context getHostContext() {
		return getActivity();
	}

    @Override
	public void onStart() {
		super.onStart();
		Statistics.trackEnterFragment(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Statistics.trackExitFragment(this);
	}

    public CurrentUserInfo getCurrentUser2() {
        return UserInfoStorage.getCurrentUser();
    }

	protected int getColor2(int colorRes) {
		// Needs an attached host activity; the colour comes from its resources.
		return getHostContext().getResources().getColor(colorRes);
	}
}
