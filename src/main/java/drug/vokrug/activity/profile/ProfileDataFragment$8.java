package drug.vokrug.activity.profile;

import android.view.View;

import drug.vokrug.utils.dialog.InfoDialog;

/**
 * The meetings row opens an info dialog with localized title and text keys.
 */
class ProfileDataFragment$8 implements View.OnClickListener
		{
			final ProfileDataFragment	fragment;

			ProfileDataFragment$8(ProfileDataFragment fragment)
			{
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v)
			{
				new InfoDialog().setText("profile_popup_meetings_text").setCaption("profile_meetings").showDialog(this.fragment.getActivity());
			}
		}
