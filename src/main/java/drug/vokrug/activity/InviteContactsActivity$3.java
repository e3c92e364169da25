package drug.vokrug.activity;

import androidx.fragment.app.FragmentActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

import fr.im.R;

import java.util.ArrayList;

/**
 * Handler for the invite button. It reports the count, then either warns that nobody is selected
 * or sends the SMS messages and closes with a thank-you dialog.
 */
class InviteContactsActivity$3 implements android.view.View.OnClickListener {
	final InviteContactsActivity activity;
	InviteContactsActivity$3(InviteContactsActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		final ArrayList<String> selectedContacts = activity.getSelectedContacts();
		final int count = selectedContacts.size();
		Statistics.trackRangeStat("user.action", "invites."+activity.launchedFromId, InviteContactsActivity.bucketBounds, count);
		if (count == 0) {
			DialogBuilder.showInfoDialog((CharSequence) L10n.translate("nobody_to_invite"), (FragmentActivity) activity);
		} else {
			// The SMS body is the invitation text shown on screen, so it matches what the user
			// saw.
			sendSms(selectedContacts, ((TextView)activity.findViewById(R.id.invite_constant_text)).getText().toString());
			DialogBuilder.showInfoDialogAndFinish(L10n.translate("thanks_for_invitation_friends"), activity);
		}
	}
	
	private void sendSms(final ArrayList<String> selectedContacts, String text) {
		for (String nextPhone : selectedContacts) {
			try {
				final SmsManager smsManager = SmsManager.getDefault();
			    // divideMessage splits text longer than one SMS into parts, which are sent as one
			    // multipart message.
			    ArrayList<String> parts = smsManager.divideMessage(text);
			    smsManager.sendMultipartTextMessage(nextPhone, null, parts, null, null); // null - no sent intent & no delivery intent
                // The server is told about each invite only after its SMS was handed to SmsManager
                // without an exception.
                new SMSInviteCommand(nextPhone).send();
			} catch (Exception e) {
				// a failed invite is skipped, the rest are still sent
			}
		}
	}
}
