package drug.vokrug.activity;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.L10n;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

/**
 * Handles the server reply to a password change. Result code 0 means success, 1 a wrong old
 * password, 2 too simple and 3 too many tries; any other code gets the generic try-later message.
 */
class ChangePassActivity$2$1 implements ICommandListener {
	final ChangePassActivity$2 outerListener;
	final String newPassword;
	final String repeatPassword;

	ChangePassActivity$2$1(final ChangePassActivity$2 outerListener,
			final String localNewPassword, final String localRepeatPassword) {
		this.outerListener = outerListener;
		this.newPassword = localNewPassword;
		this.repeatPassword = localRepeatPassword;
	}

	@Override
	public void commandReceived(Long tag, Object[] data) {
		// Posted with runOnUiThread so the button is touched on the UI thread, whichever thread
		// delivers the result.
		this.outerListener.activity.runOnUiThread(new Runnable() {
			public void run() {
				ChangePassActivity$2$1.this.outerListener.button.setEnabled(true);
			}
		});
		Statistics.reportServerReaction("change pass", "");
		this.outerListener.activity.dismissDialog(34);

		// data[0] must be a Long; another type or an empty array throws here.
		int result = (int) (long) (Long) data[0];
		switch (result) {
		case 0:
			Statistics.logStat("system.action", "change pass ok");
			// Credentials are rebuilt and saved only on code 0, so a rejected change leaves the
			// stored login as it was.
			String salt = this.outerListener.activity.phoneCredentials.salt;
			AuthCredentials credentials = AuthCredentials
					.createPhoneCredentialsWithHash(this.newPassword,
							this.repeatPassword, salt);
			this.outerListener.activity.authStorage.save(credentials);
			DialogBuilder.showInfoDialogAndFinish(
					L10n.translate("pass_was_changed"),
					this.outerListener.activity);
			break;
		case 1:
			Statistics.logStat("system.action", "change pass incorrect old");
			DialogBuilder.showInfoDialog(
					(CharSequence) L10n.translate("incorrect_old_pass"),
					this.outerListener.activity);
			break;
		case 2:
			Statistics.logStat("system.action", "change pass too simple");
			DialogBuilder.showInfoDialog(
					(CharSequence) L10n.translate("password_too_simple"),
					this.outerListener.activity);
			// Focus goes back to the new password field, because that is the value the server
			// rejected.
			this.outerListener.activity.runOnUiThread(new Runnable() {
				public void run() {
					ChangePassActivity$2$1.this.outerListener.activity.newPassField
							.requestFocus();
				}
			});
			break;
		case 3:
			Statistics.logStat("system.action", "change pass too frequent");
			DialogBuilder.showInfoDialog(
					(CharSequence) L10n.translate("too_many_tries_for_today"),
					this.outerListener.activity);
			break;
		default:
			Statistics.logStat("system.action", "change pass unknown result");
			DialogBuilder
					.showInfoDialog(
							(CharSequence) L10n
									.translate("server_doesnt_respond_try_again_later"),
							this.outerListener.activity);
			break;
		}
	}

	@Override
	public void timeout() {
		this.outerListener.activity.dismissDialog(34);
		Statistics.closeServerReaction("change pass", "");
		DialogBuilder.showInfoDialog(
				(CharSequence) L10n
						.translate("server_doesnt_respond_try_again_later"),
				this.outerListener.activity);
	}
}
