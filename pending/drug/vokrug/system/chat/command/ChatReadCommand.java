/*
 * Tells the server, as command 152, that a chat is read up to the given message, sent as a
 * {chatId, msgId} pair.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

public class ChatReadCommand extends Command {
	public ChatReadCommand(Chat chat, Long msgId) {
		super(152);
		addLongArray(new Long[] {chat.getId(), msgId});
	}
}
