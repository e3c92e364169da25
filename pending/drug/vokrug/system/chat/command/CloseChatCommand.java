/*
 * Sends command 150 to close a chat, given either its numeric id or the Chat object.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

public class CloseChatCommand extends Command {
	public CloseChatCommand(long chatId) {
		super(150);
		addLong(new Long(chatId));
	}

	public CloseChatCommand(Chat chat) {
		this(chat.getId());
	}
}
