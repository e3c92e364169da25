package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/**
 * The toast appears right after the request is issued, without waiting for any result.
 */
class ProfileDataFragment$3 implements View.OnClickListener
	{
		final ProfileDataFragment	fragment;

		ProfileDataFragment$3(ProfileDataFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v)
		{
			UserActions.addToFriends(this.fragment.userId, false, this.fragment.getActivity());
			DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
			Statistics.trackUserAction("search.profile.add_friend");
		}
	}
