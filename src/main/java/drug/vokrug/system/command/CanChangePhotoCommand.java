/*
 * Handles command 73, whether answered or pushed by the server, by mapping its boolean to the
 * current user's avatar state: true gives CASUAL, false gives BLOCKED.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;

public class CanChangePhotoCommand extends CommandListener {
	public CanChangePhotoCommand() {
		super(73);
	}

	@Override
	public void handleResult(Object[] arguments) {
		boolean canChange = (Boolean) arguments[0];
		CurrentUserInfo.AvatarState state = canChange ? CurrentUserInfo.AvatarState.CASUAL : CurrentUserInfo.AvatarState.BLOCKED;
		UserInfoStorage.getCurrentUser().setAvatarState(state);
	}
}
