/*
 * Sends a text message as command 8 with the chat id pair, the client-side id and the text. A
 * reply with a null chat id is a rejection: data[1] then holds an error code, the local message is
 * deleted and the matching text is shown. Otherwise the message is confirmed with the server's
 * chat id, message id and unique id. Without a logged-in user, the reply only goes to the crash
 * collector.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.crash.CrashCollector;

public class MessageSendCommand extends Command {
	private final Message message;

	public MessageSendCommand(TextMessage m) {
		super(8);
		message = m;
		addParam(m.getChat().getIdPair());
		addParam(m.getClientId());
		addParam(m.getText());
	}

	public static void showSendError(int code) {
		ERROR error = ERROR.fromCode(code);
		DialogBuilder.showMessage(error.messageKey);
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		Log.e("MessageSendCommand", "answer!");

		if (UserInfoStorage.getCurrentUser() == null) {
			CrashCollector.report();
		} else {
			MessageStorageComponent component = MessageStorageComponent.get();
			Long chatId = (Long) data[0];
			Long messageId = (Long) data[1];
			if (chatId == null) {
				int answerCode = messageId.intValue();
				component.deleteMessage(message);
				showSendError(answerCode);
			} else {
				Long uniqueId = (Long) data[2];
				component.confirmChatMessage(message.getChatId(), uniqueId, message, chatId, messageId);
			}
		}
	}

	public enum ERROR {
		ERROR_NO_SUCH_USER(0, "message_not_sent_no_user"),
		ERROR_IGNORE(1, "message_not_sent_ignore"),
		ERROR_SPAM(2, "message_not_sent_spam"),
		ERROR_WRONG_CHARACTER(3, "message_not_sent_wrong_character");

		public final int code;
		public final String messageKey;

		ERROR(int code, String messageKey) {
			this.code = code;
			this.messageKey = messageKey;
		}

		/**
		 * Linear search by code; an unknown code falls back to the no-such-user text, e.g. code 7
		 * shows message_not_sent_no_user.
		 */
		public static ERROR fromCode(int code) {
			for (ERROR err : values()) {
				if (err.code == code) {
					return err;
				}
			}
			return ERROR_NO_SUCH_USER;
		}
	}
}
