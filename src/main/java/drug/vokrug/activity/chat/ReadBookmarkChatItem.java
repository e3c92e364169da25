/*
 * Chat list row marking read messages, keyed by timestamp, with a fixed isOwn flag, a mutable set
 * of read message ids and view type 7.
 */
package drug.vokrug.activity.chat;

import java.util.HashSet;
import java.util.Set;

public class ReadBookmarkChatItem extends ChatItem {
	public final boolean isOwn;
	public Set<Long> readMessageIds = new HashSet<>();

	public ReadBookmarkChatItem(boolean isOwn, long timestamp) {
		super(timestamp);
		this.isOwn = isOwn;
	}

	@Override
	public int getViewType() {
		return 7;
	}
}
