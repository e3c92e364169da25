package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.utils.Statistics;

/**
 * The next-profile button: closes the profile, back to the search results, then logs the action.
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
