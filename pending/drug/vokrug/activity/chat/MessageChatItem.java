/*
 * Wraps one chat Message as a list row. Its id is the message's local id, and equality and hash
 * code come from the message alone, ignoring the outgoing, highlighted, selected and presentIds
 * fields. The view type is picked from the message type and whether the message is foreign.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;

import java.util.ArrayList;
import java.util.List;

public class MessageChatItem extends ChatItem {
	public final Message message;
	public final boolean outgoing;
	public boolean highlighted;
	public boolean selected = false;
	public List<Long> presentIds = new ArrayList<>();

	public MessageChatItem(Message message, boolean outgoing) {
		super(getMessageId(message));
		this.message = message;
		this.outgoing = outgoing;
	}

	private static long getMessageId(Message msg) {
		return msg.getLocalId();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass())
			return false;

		MessageChatItem item = (MessageChatItem) o;
		return message.equals(item.message);

	}

	@Override
	public int hashCode() {
		return message.hashCode();
	}

	// Each message type has a pair of view types, the first one for foreign messages
	@Override
	public int getViewType() {
		final int type;
		MessageType messageType = message.getType();
		boolean foreign = message.isForeign();
		// For example a foreign photo maps to 4 and an own photo to 5; unlisted types fall back to
		// 0 or 1.
		switch (messageType) {
		case STICKER:
			type = foreign ? 2 : 3;
			break;
		case PHOTO:
			type = foreign ? 4 : 5;
			break;
		case PRESENT:
			type = foreign ? 6 : 13;
			break;
		case VOTE_FOR:
			type = foreign ? 9 : 10;
			break;
		case VOTE_AGAINST:
			type = foreign ? 11 : 12;
			break;
		default:
			type = foreign ? 0 : 1;

		}
		return type;
	}
}
