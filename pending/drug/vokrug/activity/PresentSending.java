/*
 * Sends a paid present to a user through billing service "c". startPresent either buys at once
 * with an empty message, when both present-dialog config flags are on, or opens this screen for a
 * result. Here the user types a message in a panel that shows the service cost. Sending runs the
 * purchase with a PresentPurchaseExecutor, and the screen closes with RESULT_OK either at once or
 * when a later activity result matches the stored purchase value.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.Views;

import drug.vokrug.system.Config;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.dialog.OnDismissListener;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentSending extends UpdateableActivity implements OnSendText {

	private Long presentId;
	private Long userId;
	MessagePanel messagePanel;
	PresentView presentView;
	/**
	 * Holds what purchaseForService returned. onActivityResult treats it as the request code to
	 * match.
	 */
	private int purchaseResult;

	public static boolean startPresent(FragmentActivity activity, long userId, long presentId) {
    	if (Config.PRESENTS_NEW_DIALOG_SKIP_MESSAGE.asBoolean() && Config.PRESENTS_NEW_DIALOG.asBoolean()) {
    		IPaidService paidService = Billing.getInstance().getPaidService("c");
			int purchaseResult = BillingUtils.purchaseForService(activity, null, paidService, Statistics.PaymentActions.present, 
					new PresentPurchaseExecutor(userId, presentId, ""), presentId);
    		// True only when the purchase reports RESULT_OK right away.
    		return purchaseResult == Activity.RESULT_OK;
    	} else {
    		Intent intent = new Intent(activity, PresentSending.class);
    		intent.putExtra("userId", userId);
    		intent.putExtra("presentId", presentId);
    		activity.startActivityForResult(intent, 56284);
    		// The outcome arrives later through the activity result for request code 56284, so
    		// nothing is known yet.
    		return false;
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing extras become 0.
		presentId = getIntent().getLongExtra("presentId", 0l);
		userId = getIntent().getLongExtra("userId", 0l);
		final IPaidService paidService = Billing.getInstance().getPaidService("c");
		if (paidService == null) {
			CrashCollector.logThrowable(new IllegalStateException("disabled paid service: present service"));
			new InfoDialog()
			.setText("oops_present_not_available")
			.setCaption("error")
			.setDismissListener(new OnDismissListener() {				
				@Override
				public void onDismiss() {
					finish();
				}
			})
			.showDialog(this);
			// Returns before setContentView, so the screen shows only the error dialog and closes
			// when that dialog is dismissed.
			return;
		}
		setContentView(R.layout.present_sending);
		Views.inject(this);

        final int cost = paidService.getCost();
		messagePanel.setCost(cost);
		messagePanel.setOnSendListener(this);
		messagePanel.setClearInputOnSendFlag(false);
		
		presentView.setPresentId(presentId);
		presentView.setPresentSize(PresentView.PresentSize.big);
	}

	@Override
	public boolean onSend(String text) {
		String message = text;
		IPaidService paidService = Billing.getInstance().getPaidService("c");
		purchaseResult = BillingUtils.purchaseForService(this, null, paidService, Statistics.PaymentActions.present, 
				new PresentPurchaseExecutor(userId, presentId, message), presentId);
		
		if (purchaseResult == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		
		// Returns true whatever the purchase result.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK &&
				requestCode == purchaseResult) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
