/*
 * Requests a chat's participants as command 160, sending the chat id with the values 100 and 0 and
 * a flag asking for user info. The reply replaces the stored chat's participant array and count.
 * Each raw entry is a six-Long array passed in order to ChatParticipant, and the user records in
 * data[2] go to the user-info factory.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

public class GetChatParticipantsCommand extends Command {
	private final long chatId;
	private final boolean loadUserInfo;

	public GetChatParticipantsCommand(long chatId) {
		super(160);
		this.chatId = chatId;
		addLongArray(new Long[] {this.chatId, 100L, 0L});
		loadUserInfo = true;
		addBoolean(loadUserInfo);
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		Chat chat = MessageStorageComponent.get().getChat(chatId);
		// The reply is dropped when the chat is not in storage.
		if (chat != null) {
			Object[] rawParticipants = (Object[]) data[1];
			ChatParticipant[] participants = new ChatParticipant[rawParticipants.length];
			int i = 0;
			for (Object obj : rawParticipants) {
				Long[] rawParticipant = (Long[]) obj;
				participants[i++] = new ChatParticipant(chat, rawParticipant[0],
						rawParticipant[1], rawParticipant[2], rawParticipant[3],
						rawParticipant[4], rawParticipant[5]);
			}
			// The count is the number of entries received in this reply.
			chat.setParticipantsCount(participants.length);
			chat.setParticipants(participants);
			if (loadUserInfo) {
				for (Object u : (Object[]) data[2]) {
					UserInfoFactory.getInstance().addUserInfo(u);
				}
			}
		}
	}
}
