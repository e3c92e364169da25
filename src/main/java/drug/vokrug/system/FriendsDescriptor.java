/*
 * Supplies the friends tab badge. The count is the size of the notification storage's list, shown
 * as a number only when above zero, and marking as shown does nothing.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.IDataDescriptorUsual;

public class FriendsDescriptor implements IDataDescriptorUsual {

	@Override
	public CharSequence getNotificationText() {
		int count = getNotificationCount();
		return count > 0? String.format("%d", count) : "";
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	@Override
	public int getNotificationCount() {
		return NotificationStorage.getInstance().getNotifications().size();
	}

	@Override
	public void markAllNotificationsAsShown() {
	}

}
