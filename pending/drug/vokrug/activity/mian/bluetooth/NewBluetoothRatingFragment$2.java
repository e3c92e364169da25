/*
 * Click listener for a ranked row. It opens the profile of the user id captured at binding,
 * passing the row view and the fragment's current activity to startProfile.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.view.View;

import drug.vokrug.activity.profile.ProfileActivity;

class NewBluetoothRatingFragment$2 implements View.OnClickListener {
	final Long userId;
	final View view;
	final NewBluetoothRatingFragment outerFragment;

	NewBluetoothRatingFragment$2(NewBluetoothRatingFragment fragment, Long userId, View view) {
		this.outerFragment = fragment;
		this.userId = userId;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		ProfileActivity.startProfile(outerFragment.getActivity(), userId, view);
	}
}
