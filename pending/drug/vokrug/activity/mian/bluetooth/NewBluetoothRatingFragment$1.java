/*
 * Click listener that opens the fragment's purchase dialog, using the activity the fragment is
 * attached to at click time.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.view.View;

class NewBluetoothRatingFragment$1 implements View.OnClickListener {
	final NewBluetoothRatingFragment fragment;
	
	NewBluetoothRatingFragment$1(NewBluetoothRatingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showPurchaseDialog(fragment.getActivity());
	}
}
