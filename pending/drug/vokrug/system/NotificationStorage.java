package drug.vokrug.system;

import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.objects.system.Notification;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide store of friendship request notifications. Any other notification type passed in is
 * dropped.
 */
public class NotificationStorage {
	private static NotificationStorage instance;
	private final List<FriendshipRequestNotification> notifications;
	private final BehaviorSubject<Integer> friendsCount = BehaviorSubject.createDefault(0);
	
	private NotificationStorage() {
		this.notifications = new ArrayList<FriendshipRequestNotification>();
	}
	
	public synchronized static NotificationStorage getInstance() {
		if (instance == null) instance = new NotificationStorage();
		return instance;
	}
	
	public synchronized <T extends Notification> void add(T notification) {
		// Notifications equal to one already stored are not added again.
		if (notification instanceof FriendshipRequestNotification) addIfAbsent(notifications, (FriendshipRequestNotification) notification);
		friendsCount.onNext(notifications.size());
	}

	/**
	 * Cleared first, so a replacement list without friendship requests empties the store.
	 */
	public synchronized void replaceAll(List<Notification> notifications2) {
		notifications.clear();
		for (Notification notification : notifications2) {
			add(notification);
		}
		friendsCount.onNext(notifications.size());
	}
	
	private synchronized <T extends Notification> void addIfAbsent(List<T> list, T element) {
		if (!list.contains(element)) list.add(element);
	}
	
	public synchronized void removeByUserId(Long userId) {
		// Matches are collected first and removed afterwards; removing inside the for-each loop
		// would throw ConcurrentModificationException.
		List<FriendshipRequestNotification> toRemove = new ArrayList<FriendshipRequestNotification>();
		for (FriendshipRequestNotification notification : notifications) {
			if (notification.getUserId().equals(userId)) {
				toRemove.add(notification);
			}
		}
		for (FriendshipRequestNotification notification : toRemove) {
			notifications.remove(notification);
		}
		friendsCount.onNext(notifications.size());
	}
	
	public synchronized FriendshipRequestNotification findByUserId(Long userId) {
		for (FriendshipRequestNotification notification : notifications) {
			if (notification.getUserId().equals(userId)) {
				return notification;
			}
		}
		return null;
	}
	
	/**
	 * Returns the live list. Callers see later changes and are not covered by this object's lock
	 * while iterating.
	 */
	public synchronized List<FriendshipRequestNotification> getNotifications(){
		return notifications;
	}

	/** The number of stored friendship requests, now and on every change. */
	public Observable<Integer> getRxFriendsNotificationCount() {
		return friendsCount;
	}

	public synchronized int getFriendsNotificationCountValue() {
		return notifications.size();
	}
}
