/*
 * Asks the server, as command 144, to remove users from a chat. The reply lists the ids to drop,
 * and each is passed to setParticipant with a null value. Afterwards the participant count is
 * recomputed and a chat-info change is announced.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

public class DeleteChatParticipantCommand extends Command {
	private final Chat chat;

	public DeleteChatParticipantCommand(Chat chat, Long[] names) {
		super(144);

		this.chat = chat;

		addParam(new Long(chat.getId()));
		addParam(names);
	}

	@Override
	protected void parseResponse(long requestId , Object[] data) {
		Long[] toDelete = (Long[]) data[0];
		for (Long uid : toDelete) {
			chat.setParticipant(uid, (Long) null);
		}
		chat.setParticipantsCount(chat.countParticipants());
		MessageStorageComponent.get().notifyInfoChanged(chat.getId());
	}
}
