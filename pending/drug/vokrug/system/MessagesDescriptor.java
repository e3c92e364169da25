package drug.vokrug.system;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.UserInfoStorage;

/**
 * Badge data for messages. reset does nothing and the badge never animates.
 */
public class MessagesDescriptor implements IDataDescriptor {

	public MessagesDescriptor() {
	}

	@Override
	public void reset() {
	}

	@Override
	public CharSequence getBadgeText() {
		// Zero unread gives empty badge text rather than "0". Without a current user the count is
		// always 0.
		int badgesCount = getUnreadCount();
		return badgesCount > 0 ? String.format("%d", badgesCount) : "";
	}

	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public int getUnreadCount() {
		int value = 0;
		CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
		if (currentUserInfo != null) {
			value = MessageStorageComponent.get().getUnreadMessagesCount();
		}
		return value;
	}
}
