/*
 * Applies a user's online-state change: sets the cached user's online flag from the second
 * parameter and reports it to the online-status use cases. It then stamps server time as the last
 * update, reschedules the friends sort and posts a UserInfoEvent.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

public class OnlineStateListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		long userId = (Long) parameters[0];
		UserInfo userInfo = UserInfoStorage.getUser(userId);
		userInfo.setOnline(((Boolean) parameters[1]).booleanValue());
		Components.getOnlineStatusUseCases().onlineChange(userId, userInfo.isOnline());
		// The third parameter may be absent or null, and either way the stored last-online time is
		// kept.
		if (parameters.length > 2) {
			Long lastOnline = (Long) parameters[2];
			if (lastOnline != null) {
				userInfo.setLastOnlineTime(lastOnline);
			}
		}
		userInfo.setLastUpdate(TimeUtils.getServerTime());
		FriendsListSortTask.schedule2();
		eventBus.post(new UserInfoEvent(Long.valueOf(userId)));
	}

}
