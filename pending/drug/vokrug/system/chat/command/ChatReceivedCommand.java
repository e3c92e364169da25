/*
 * Builds command 151 to acknowledge received messages; the two-id constructor wraps a single
 * {chatId, msgId} pair, while the array constructor carries any number of such pairs at once.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.command.Command;

public class ChatReceivedCommand extends Command {
	public ChatReceivedCommand(Long chatId, Long msgId) {
		this(toArgs(chatId, msgId));
	}

	private static Object[] toArgs(Long chatId, Long msgId) {
		return new Object[] {new Long[] {chatId, msgId}};
	}

	public ChatReceivedCommand(Object[] data) {
		super(151);
		setParams(data);
	}
}
