/*
 * Asks the server to add users to a chat and then matches the local participant list to its reply.
 * Each user the server confirms stops being pending and takes the mode it returned. Any requested
 * user the server left out is removed, and afterwards the participant count is recomputed and a
 * chat-info change is announced.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

import java.util.ArrayList;
import java.util.List;

public class AddChatParticipantCommand extends Command {
	private Chat chat;
	private long[] participants;

	public AddChatParticipantCommand(Chat chat, long[] names) {
		super(143);

		this.chat = chat;
		this.participants = names;

		addParam(new Long(chat.getId()));
		addParam(names);
	}

	@Override
	protected void parseResponse(long requestId , Object[] data) {
		Object[] rawPeople = (Object[]) data[0];

		List<Long> toDelete = new ArrayList<Long>(participants.length);
		for (int i = 0 ; i < participants.length ; ++i) {
			toDelete.add(participants[i]);
		}

		for (Object oo : rawPeople) {
			Long[] person = (Long[]) oo;
			Long uid = person[0];
			Long mode = person[1];

			ChatParticipant p = chat.getParticipant(uid);
			p.setPending(false);
			p.setMode(mode);

			// uid is a Long, so this calls remove(Object) and drops the equal id rather than an
			// index; e.g. request {5, 9} with 5 confirmed leaves only 9 to delete.
			toDelete.remove(uid);
		}

		// deleting unadded ones
		for (Long toRemove : toDelete) {
			chat.removeParticipant(toRemove);
		}
		chat.setParticipantsCount(chat.countParticipants());
		MessageStorageComponent.get().notifyInfoChanged(chat.getId());
	}

}
