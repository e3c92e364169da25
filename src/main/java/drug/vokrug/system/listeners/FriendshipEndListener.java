/*
 * Removes the friend whose id is the first parameter from UserInfoStorage and schedules a re-sort
 * of the friends list.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.utils.UserInfoStorage;

public class FriendshipEndListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		Long friendId = (Long) parameters[0];
		UserInfoStorage.removeFriend(friendId);
		FriendsListSortTask.schedule2();
	}

}
