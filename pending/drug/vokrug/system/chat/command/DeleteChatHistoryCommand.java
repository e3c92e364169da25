/*
 * Sends command 123 to delete a chat's history, passing the chat id and the given message's id as
 * a pair.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.Command;

public class DeleteChatHistoryCommand extends Command {
	public DeleteChatHistoryCommand(long chatId, Message m) {
		super(123);
		addParam(new Long[] {chatId, m.getMessageId()});
	}
}
