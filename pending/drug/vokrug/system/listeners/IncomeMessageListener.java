/*
 * Turns an incoming command into a chat message and, only while a user is logged in, stores it on
 * the main thread. A newly stored message plays the new-message sound, and a present also opens
 * the unpack screen and reloads the user's presents. The sender's short info is requested when
 * UserInfoStorage lacks it.
 */
package drug.vokrug.system.listeners;

import android.os.Handler;
import android.os.Looper;

import drug.vokrug.activity.PresentUnpackActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.SoundNotifications.NotificationType;
import drug.vokrug.utils.UserInfoStorage;

public class IncomeMessageListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		final Message message = Message.parse(parameters[0]);
		if (UserInfoStorage.getCurrentUser() != null) {
			// The storage work is queued on the main looper, so the sender lookup below can run
			// before it.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					MessageStorageComponent messageStorage = MessageStorageComponent.get();
					// When addMessageImpl returns false, neither the sound nor the present
					// handling happens.
					if (messageStorage.addMessageImpl(message)) {
						SoundNotifications.getInstance().play(NotificationType.NEW_MESSAGE);
						if (message instanceof PresentMessage) {
							PresentUnpackActivity.showPresent((PresentMessage) message);
							CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
							if (currentUser != null) {
								currentUser.clearPresents();
								new UserPresentsCommand(currentUser.getId(), Integer.valueOf(5)).send();
							}
						}
					}
				}
			});
			Long senderId = message.getSenderId();
			if (!UserInfoStorage.hasUser(senderId)) {
				new UserSmallInfoCommand(senderId).send();
			}
		}
	}

}
