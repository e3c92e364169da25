/*
 * Chat list row recording a change for a user id, keyed by timestamp, with added telling which way
 * and view type 14.
 */
package drug.vokrug.activity.chat;

public class UserChangeChatItem extends ChatItem {
	public final long userId;
	public final boolean added;

	public UserChangeChatItem(long userId, long timestamp, boolean added) {
		super(timestamp);
		this.userId = userId;
		this.added = added;
	}

	@Override
	public int getViewType() {
		return 14;
	}
}
