package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.activity.search.NewSearchActivity;
import drug.vokrug.utils.Statistics;

/**
 * Opens the search result after the current userId, then logs the action.
 */
class ProfileDataFragment$2 implements View.OnClickListener
	{
		final ProfileDataFragment	fragment;

		ProfileDataFragment$2(ProfileDataFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v)
		{
			NewSearchActivity.openNextProfile(this.fragment.getActivity(), fragment.userId);
			Statistics.trackUserAction("search.profile.next");
		}
	}
