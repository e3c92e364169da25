package drug.vokrug.system;

import drug.vokrug.objects.system.IDataDescriptor;

public class FriendsDescriptor implements IDataDescriptor {

	@Override
	public CharSequence getBadgeText() {
		int count = getCount();
		// A zero count gives empty text, which hides the badge.
		return count > 0? String.format("%d", count) : "";
	}

	@Override
	public boolean isBlinking() {
		return false;
	}

	@Override
	public int getCount() {
		// The badge count is the number of stored notifications.
		return NotificationStorage.getInstance().getNotifications().size();
	}

	@Override
	public void reset() {
	}

}
