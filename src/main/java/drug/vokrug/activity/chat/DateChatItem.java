/*
 * Chat list row for a date, keyed by the given timestamp, with a mutable expanded flag and view
 * type 8.
 */
package drug.vokrug.activity.chat;

public class DateChatItem extends ChatItem {
	public final Long date;
	public boolean expanded;

	public DateChatItem(Long date, boolean expanded, long timestamp) {
		super(timestamp);
		this.date = date;
		this.expanded = expanded;
	}

	@Override
	public int getViewType() {
		return 8;
	}

}
