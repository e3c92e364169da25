/*
 * Requests one page of the open-chat list, sending the configured page size and an offset, with
 * null treated as 0. The reply sets whether the list is complete, builds each Chat and adds them
 * all to storage. It then sends one batched receipt covering each chat that has unread messages
 * and a last message.
 */
package drug.vokrug.system.chat.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

import java.util.ArrayList;
import java.util.List;

public class ChatsCommand extends Command {

	public ChatsCommand(Long offset) {
		super(149);
		
		if (offset == null) {
			offset = 0L;
		}
		
		long chatsCount = Config.OPEN_CHATS_COUNT.getLong();

		Long[] params = new Long[] {chatsCount, offset };
		addParam(params);
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		MessageStorageComponent component = MessageStorageComponent.get();
		Boolean[] security = (Boolean[]) data[0];
		// Complete only for a false first flag and a true second; e.g. {false, true} gives true,
		// while {true, true} gives false.
		boolean isSetAll = !security[0] && security[1];
		component.setChatsListComplete(isSetAll);
		ICollection[] objects = (ICollection[]) data[1];
		List<Chat> chats = new ArrayList<Chat>(objects.length);
		List<Object> receivedNotify = new ArrayList<Object>();
		
		for (ICollection c : objects) {
			Chat chat = new Chat(c, true);
			chats.add(chat);
			
			Message m = chat.getLastMessage();
			if (chat.getUnreadCount() > 0 && m != null) {
				receivedNotify.add(new Long[]{chat.getId(), m.getMessageId()});
			}
		}
		
		component.addChats(chats);
		
		if (!receivedNotify.isEmpty()) {
			// Every pair goes out in a single command rather than one command per chat.
			new ChatReceivedCommand(receivedNotify.toArray()).send();
		}
	}

}
