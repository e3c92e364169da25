/*
 * Fetches one chat's info as command 148. The reply becomes a Chat that is added to storage on the
 * main thread before the caller's callback runs, so the callback can find it there.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;

import java.util.Collections;

public class GetChatInfoCommand extends Command {
	final Runnable callback;
	private final Long chatId;

	public GetChatInfoCommand(Long chatId, Runnable callback) {
		super(148);
		this.chatId = chatId;
		this.callback = callback;
		addLong(chatId);
	}

	@Override
	protected void parseResponse(long requestId , Object[] data) {
		final Chat chat = new Chat(data[0], false);
		ThreadingUtils.runOnMainThread(new Runnable() {
			public void run() {
				MessageStorageComponent.get().addChats(Collections.singletonList(chat));
				callback.run();
			}
		});
	}
}
