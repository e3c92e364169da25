/*
 * Base chat list row: a fixed timestamp, plus a view type each subclass supplies.
 */
package drug.vokrug.activity.chat;

public abstract class ChatItem {
	private long timestamp;

	protected ChatItem(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public abstract int getViewType();
}
