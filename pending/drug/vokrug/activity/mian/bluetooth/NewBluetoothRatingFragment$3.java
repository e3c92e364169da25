/*
 * Click listener for the winner row. It opens the captured user's profile, and that id is null
 * when RatingStorage had no rating owner at binding.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.view.View;

import drug.vokrug.activity.profile.ProfileActivity;

class NewBluetoothRatingFragment$3 implements View.OnClickListener {
	final Long userId;
	final View view;
	final NewBluetoothRatingFragment outerFragment;

	NewBluetoothRatingFragment$3(NewBluetoothRatingFragment fragment, Long userId, View view) {
		this.outerFragment = fragment;
		this.userId = userId;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		ProfileActivity.startProfile(outerFragment.getActivity(), userId, view);
	}
}
