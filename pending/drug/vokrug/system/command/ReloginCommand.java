/*
 * Builds relogin request 13 from the stored current user's credentials and, when the server
 * answers false, restarts the client core so a full start runs again.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.utils.UserInfoStorage;

public class ReloginCommand extends CommandListener {

	public ReloginCommand() {
		this(false);
	}

	public ReloginCommand(boolean skipLogin) {
		super(13);
		// With skipLogin true the request carries no arguments at all.
		if (!skipLogin) {
			CurrentUserInfo user = UserInfoStorage.getCurrentUser();
			AuthCredentials c = user.getCredentials();
			Long uid = user.getUserId();
			// Security level and user id go together in one long array, and the password string
			// follows them.
			addLongArray(new Long[]{(long)c.getSecurityLevel(), uid});
			if(c instanceof PhoneAuthCredentials) {
				addString(((PhoneAuthCredentials) c).password);
			} else {
				addString(((FBGeneratedPasswordCredentials) c).password);
			}
		}
	}

	@Override
	public void handleResult(Object[] result) {
		final boolean reloginStatus = (Boolean)result[0];
		if (!reloginStatus) {
			ClientCore.getInstance().startCore();
		}
	}
}
