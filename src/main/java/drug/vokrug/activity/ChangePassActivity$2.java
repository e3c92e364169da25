package drug.vokrug.activity;

import android.view.View;
import android.widget.Button;

import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.utils.Statistics;

/**
 * The change button: sends the old password (hashed with the phone, as it is stored) and the new
 * one, behind progress dialog 34, with the button disabled until ChangePassActivity$2$1 hears the
 * answer.
 */
class ChangePassActivity$2 implements View.OnClickListener {
	final ChangePassActivity activity;
	final Button button;

	ChangePassActivity$2(final ChangePassActivity activity, final Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.setEnabled(false);
		activity.showDialog(34);
		String phone = activity.phoneCredentials.phone;
		String newPassword = activity.newPassField.getText().toString();
		Statistics.openServerReaction("change pass", "");
		// The answer's handler rebuilds the stored credentials from the phone and the new password.
		new ChangePassCommand(PhoneAuthCredentials.hashPassword(phone, activity.oldPassField.getText().toString()),
				newPassword).send(new ChangePassActivity$2$1(this, phone, newPassword));
	}
}
