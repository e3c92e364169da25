package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.utils.Statistics;

/**
 * Leaves the profile for the next search result, then logs the action. The older search
 * (NewSearchActivity.openNextProfile, its results in SearchParams2) stays out of the build; with
 * no results list to step through, it only closes the profile, as openNextProfile does at the end.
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
			this.fragment.getActivity().finish();
			Statistics.trackUserAction("search.profile.next");
		}
	}
