/*
 * Shows a password-recovery form with a country selector and a phone field prefilled from the
 * "login" extra. It sends a PasswordRecoveryCommand for the composed phone either at once, when
 * the "auto send command" extra is true, or when the button is tapped. A progress dialog covers
 * the request, and the first value of the server's result then picks the outcome: 1 saves phone
 * credentials and offers to open an SMS, while 2 and 3 show error messages. The button is enabled
 * only while the phone passes validation.
 */
package drug.vokrug.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.Global;
import drug.vokrug.L10n;
import drug.vokrug.receivers.SmsReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.command.PasswordRecoveryCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.Utils;

import fr.im.R;

public class PasswordRecoveryActivity extends AnonymousActivity {

	private Button recoveryButton;
	AuthStorage authStorage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		authStorage = ClientCore.getInstance().getComponent(AuthStorage.class);
		setContentView(R.layout.password_recovery_layout);
		TableLayout table = (TableLayout)findViewById(R.id.table);
		String defaultPhone = getIntent().getStringExtra("login");
		// A missing "login" extra leaves the phone field empty rather than null.
		if (defaultPhone == null) {
			defaultPhone = "";
		}
		
		recoveryButton = (Button) findViewById(R.id.recoveryButton);

		View countryView = createCountryView("");
		TableBuilder.addLabeledViewRow(table, L10n.translate("country"), countryView, 245);
		
		EditText phoneView = createPhoneView(defaultPhone);
		TableBuilder.addLabeledViewRow(table, L10n.translate("phone"), phoneView, 123452345);
		// Must run after recoveryButton is assigned, because the override enables or disables it.
		// This sets the button's first state from the prefilled phone.
		onFieldsReset();
				
		if (getIntent().getBooleanExtra("auto send command", false)) {
			sendRecoveryCommand(getFullPhone());
		}
		
		recoveryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				String phone = getFullPhone();
				sendRecoveryCommand(phone);				
			}
		});
	}
	
	final void sendRecoveryCommand(final String phone) {
		// The progress dialog stays up until onResult or onTimeout dismisses it.
		showDialog(DIALOG_RESTORE);
		Statistics.openServerReaction("pass recovery", "");
		SmsReceiver.addRecentSender("pass");
		new PasswordRecoveryCommand(phone, getPhoneCountryId()).send(new ICommandListener() {

			@Override
			public void onResult(Long serverTime, Object[] data) {
				Statistics.reportServerReaction("pass recovery", "");
				dismissDialog(DIALOG_RESTORE);
				// data[0] must be a Long. A result other than 1, 2 or 3 only reports the reaction
				// and dismisses the dialog, with no message shown.
				long result = (Long) data[0];
				if (result == 1) {
					Statistics.logStat("system.action", "pass recovery ok");
					// Saved only on success, with the same phone and country id that were sent to
					// the server.
					authStorage.save(AuthCredentials.createPhoneCredentials(phone, getPhoneCountryId()));
					
					DialogBuilder.showInfoDialogWithAction(
						L10n.translate("sms_will_be_sended"),
						PasswordRecoveryActivity.this,
						new Runnable() {
	
							@Override
							public void run() {
								// The SMS body is the recovery keyword, a space, and the phone
								// without its first character.
								Utils.openSmsSendIntent(Global.getSmsNumber(), SmsReceiver.recoverySmsKeyWord + ' ' + phone.substring(1));
							}
						});
				} else if (result == 2) {
					Statistics.logStat("system.action", "pass recovery too frequent");
					DialogBuilder.showInfoDialog(
						L10n.translate("too_many_tries_for_today"),
						PasswordRecoveryActivity.this);
				} else if (result == 3) {
					Statistics.logStat("system.action", "pass recovery bad phone");
					DialogBuilder.showInfoDialog(
						L10n.translate("such_number_is_not_registrated"),
						PasswordRecoveryActivity.this);
				}
			}

			@Override
			public void onTimeout() {
				dismissDialog(DIALOG_RESTORE);
				// On timeout the statistics reaction is closed instead of reported.
				Statistics.closeServerReaction("pass recovery", "");
				DialogBuilder.showInfoDialog(
					L10n.translate("server_doesnt_respond_try_again_later"),
					PasswordRecoveryActivity.this);
			}
		});
	}

	/**
	 * Dialog id shared by showDialog, dismissDialog and onCreateDialog for the progress dialog.
	 */
	static final int DIALOG_RESTORE = 234234;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
			case DIALOG_RESTORE:
				dialog = DialogBuilder.createProgressDialog(this, L10n.translate("circle_progress_text"));
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		 
		return dialog;
	}

	@Override
	protected boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onFieldsReset() {
		super.onFieldsReset();
		
		// Runs on every field reset, so the button follows the phone's validity.
		if (isPhoneValid(false)) {
			recoveryButton.setEnabled(true);
		} else {
			recoveryButton.setEnabled(false);
		}		
	}
}
