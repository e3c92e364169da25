/*
 * Builds a notification from the first parameter, stores it and posts a tab notification. A null
 * result from the factory is ignored.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.NotificationFactory;
import drug.vokrug.system.NotificationStorage;

public class NotificationListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		Notification notification = NotificationFactory.getInstance().createNotification(parameters[0]);
		if (notification != null) {
			NotificationStorage notificationStorage = NotificationStorage.getInstance();
			notificationStorage.add(notification);
			// A friendship request also registers the request's user id as incoming with the
			// friends use cases and reschedules the friends-list sort.
			if (notification instanceof FriendshipRequestNotification) {
				Components.getFriendsUseCases().addIncomingFriendshipRequest(((FriendshipRequestNotification) notification).getUserId(), true);
				FriendsListSortTask.schedule2();
			}
			eventBus.post(new TabNotificationEvent());
		}
	}

}
