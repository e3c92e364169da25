/*
 * Uploads a photo message one chunk per command (137), and also takes the server's later outcome
 * for that upload. A chunk carries the chat id pair, {fileId, chunk size, total file size}, the
 * photo's unique id and the bytes. parseResponse remaps the chat id, takes a new unique id and
 * drives the uploader callback. handleResult reads no instance fields, so the no-argument instance
 * can also run it.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.command.CommandListener;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.IFileUploader;

public class FileMessageCommand extends CommandListener {
	private PhotoMessage photo;
	private IFileUploader.IChunkCommandListener uploadListener;
	private Long chatId;

	public FileMessageCommand() {
		super(137);
	}

	public FileMessageCommand(Chat chat, int fileId, int size, byte[] data, IFileUploader.IChunkCommandListener listener, PhotoMessage photo) {
		super(137);

		this.uploadListener = listener;
		this.photo = photo;

		addParam(chat.getIdPair());
		addParam(new Long[] {Long.valueOf(fileId), Long.valueOf(size), Long.valueOf(photo.getFileSize())});
		addParam(photo.getUniqueId());
		addParam(data);

		chatId = chat.getId();
	}

	@Override
	public void handleResult(Object[] data) {
		int code = (int) ((Long) data[0]).longValue();
		Log.d("FileMessageCommand", "received: " + code);
		Long uniqueId = (Long) data[1];

		CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
		if (cui != null) {
			MessageStorageComponent component = MessageStorageComponent.get();
			
			// Runs only with a logged-in user: 3 maps the unique id to the parsed message's server
			// id; 4, 6, 8 and 7 show an error and delete the stored message by unique id.
			switch (code) {
			case 3: {
				PhotoMessage m = (PhotoMessage) Message.parse(data[3]);
				if (m != null) {
					component.updateUniqueMessageId(uniqueId, m.getId());
				}
				break;
			}
			case 4:
			case 6:
			case 8:
				showPhotoFailed();
				component.deleteUnique(uniqueId);
				break;
			case 7:
				showMessageNotSent();
				component.deleteUnique(uniqueId);
			}
		}
	}

	public static void showPhotoFailed() {
		DialogBuilder.showMessage("photo_message_failed", 0);
	}

	public static void showMessageNotSent() {
		DialogBuilder.showMessage("message_not_sent_ignore", 0);
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		int code = (int) ((Long) data[0]).longValue();
		Log.d("FileMessageCommand", "sync answer: " + code);
		Long uniqueId = (Long) data[1];
		Long chatIdAnswer = (Long) data[2];

		// Done before the switch, so the chat id is remapped on every reply, errors included.
		MessageStorageComponent.get().updateChatId(chatId, chatIdAnswer);

		// Codes 0 and 1 both accept the chunk after taking any new unique id; codes not listed
		// call no uploader method.
		switch (code) {
		case 0:
			applyUniqueId(uniqueId);
			uploadListener.onChunkAccepted();
			break;
		case 1:
			applyUniqueId(uniqueId);
			uploadListener.onChunkAccepted();
			break;
		case 2:
			uploadListener.onChunkError();
			break;
		case 5:
		case 6:
			uploadListener.onUploadAborted();
			break;
		case 7:
			uploadListener.onUploadRefused();
			break;
		case 9:
			uploadListener.onUploadDenied();
			break;
		}
	}

	/**
	 * Acts only when the server sent a different unique id; the photo takes it at once, but
	 * storage is updated and the id marked confirmed only while a user is logged in.
	 */
	private void applyUniqueId(Long uniqueId) {
		if (uniqueId != null && !uniqueId.equals(photo.getUniqueId())) {
			photo.setUniqueId(uniqueId);
			CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
			if (cui != null) {
				MessageStorageComponent.get().updateUniqueOfMessage(photo.getLocalId(), uniqueId);
				photo.setConfirmedUniqueId(uniqueId);
			}
		}
	}
}
