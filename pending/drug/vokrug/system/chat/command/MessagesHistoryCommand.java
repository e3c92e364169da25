/*
 * Loads the next page of a chat's history as command 12, sending chunkSize, the count of messages
 * already loaded and the chat's id pair. Messages are parsed on the calling thread. They are then
 * stored on the main thread with the completeness flag from data[0][1] and a new start index.
 */
package drug.vokrug.system.chat.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.ThreadingUtils;

import java.util.Collections;
import java.util.List;

public class MessagesHistoryCommand extends Command {
	Chat chat;

	public MessagesHistoryCommand(Chat chat) {
		super(12);
		this.chat = chat;
		Long[] uniqueIds = chat.getIdPair();
		addParam(new Long[] {Long.valueOf(chunkSize), Long.valueOf(chat.getLoadedMessagesCount()), uniqueIds[0], uniqueIds[1]});
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		final ICollection[] rawMessages = (ICollection[]) data[1];
		List<Message> messages;
		Long nextPageMessageId = null;
		if (rawMessages.length == 0) {
			messages = Collections.emptyList();
		} else {
			messages = Lists.newArrayList(rawMessages.length);
			for (ICollection data2 : rawMessages) {
				Message message = Message.parse(data2);
				messages.add(message);
				// Overwritten on each pass, so it ends as the chat id of the last parsed message;
				// it stays null for an empty page.
				nextPageMessageId = message.getChatId();
			}
		}
		final Long _messageId = nextPageMessageId;
		ThreadingUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				MessageStorageComponent component = MessageStorageComponent.get();
				if (_messageId != null) {
					// Remaps the id found in the reply to the chat's current id; skipped when the
					// page is empty.
					component.updateChatIdImpl(_messageId, chat.getId());
				}
				Boolean complete = ((Boolean[]) data[0])[1];
				// Read when the task runs; e.g. 40 already loaded plus 20 received gives start 60.
				int start = chat.getLoadedMessagesCount() + rawMessages.length;
				component.putHistoryImpl(chat.getId(), messages, complete, start);
			}
		});
	}
}
