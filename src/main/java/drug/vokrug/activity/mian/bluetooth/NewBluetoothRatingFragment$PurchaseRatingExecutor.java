/*
 * Purchase callback for the meetings service. On success it sends the buy command and then
 * re-requests the rating, and on cancel it only re-requests the rating.
 */
package drug.vokrug.activity.mian.bluetooth;

import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.command.BuyMeetingsCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

class NewBluetoothRatingFragment$PurchaseRatingExecutor extends IPurchaseExecutor {
	@Override
	public void execute() {
		new BuyMeetingsCommand().send();
		RatingStorage.getInstance().requestRating();
	}
	
	@Override
	public void onCanceled() {
		RatingStorage.getInstance().requestRating();
	}
}
