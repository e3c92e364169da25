/*
 * Downloads the notification list page by page and then replaces the stored notifications with the
 * collected result. All commands in one download share a single list, and each carries a running
 * count that is sent as the next offset. After each page a follow-up command is passed to
 * handleResponse, and when it returns false the collected list replaces the contents of
 * NotificationStorage. Tab and notification events are posted after every page.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.NotificationFactory;
import drug.vokrug.system.NotificationStorage;

import java.util.ArrayList;
import java.util.List;

public class NotificationListCommand extends Command {
	private final List<Notification> notifications;
	private int count;

	public NotificationListCommand() {
		this(listChunkSize, 0, new ArrayList<Notification>());
	}

	private NotificationListCommand(long limit, Integer count, List<Notification> notifications) {
		super(111);
		addLongArray(new Long[] { limit, Long.valueOf(count) });

		this.notifications = notifications;
		this.count = count;
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		ICollection[] notifications = (ICollection[]) data[1];

		for (ICollection item : notifications) {
			Notification notification = NotificationFactory.getInstance().createNotification(item);
			if ((notification != null) && (!this.notifications.contains(notification))) {
				this.notifications.add(notification);
			}
			// Every received item is counted, including null or duplicate ones, so the next offset
			// covers everything the server sent.
			++count;
		}

		if (!handleResponse(new NotificationListCommand(listChunkSize, Integer.valueOf(count), this.notifications), data)) {
			NotificationStorage.getInstance().replaceAll(this.notifications);
		}

		eventBus.postUI(new TabNotificationEvent(), new drug.vokrug.events.Notification());
	}
}
