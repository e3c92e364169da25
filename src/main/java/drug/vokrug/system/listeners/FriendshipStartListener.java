/*
 * Handles a new friendship: loads the friend's info from the first parameter, sets online state
 * from the second and records the friend. It clears them from the current user's favorites and
 * fresh familiars, reschedules the friends-list sort and posts a UserInfoEvent.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.UserInfoStorage;

public class FriendshipStartListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		UserInfo userInfo = UserInfoFactory.getInstance().loadUserInfo(parameters[0]);
		userInfo.setOnline(((Boolean) parameters[1]).booleanValue());

		Long userId = userInfo.getId();
		UserInfoStorage.addFriend(userId);
		CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
		// A new friend is removed from favorites and from the fresh familiars.
		if (currentUser != null) {
			currentUser.removeFavorite(userId);
			currentUser.removeFromFreshFamiliars(userId.longValue());
		}
		// The sort and the event run even when no current user exists.
		FriendsListSortTask.schedule2();
		eventBus.post(new UserInfoEvent(userId));
	}

}
