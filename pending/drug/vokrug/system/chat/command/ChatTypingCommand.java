/*
 * Tells the server, as command 147, whether the current user is typing in the given chat.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

public class ChatTypingCommand extends Command {
	public ChatTypingCommand(Chat chat, boolean typing) {
		super(147);
		addParam(new Long(chat.getId()));
		addParam(typing);
	}
}
