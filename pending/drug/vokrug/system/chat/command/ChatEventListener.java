/*
 * Handles chat events pushed by the server: data[0] is the chat id, data[1] the event code, and
 * the later slots depend on the code. Events 1–6 set infoChanged, and one notifyInfoChanged fires
 * at the end only if a chat was found or built. Event 7 stores an incoming message, with its side
 * effects on the main thread. Event 0 updates typing state and arms a timer that clears it later.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.PresentUnpackActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.Timer;
import java.util.TimerTask;

public class ChatEventListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] data) {
		final Long chatId = (Long) data[0];
		final int evt = ((Long) data[1]).intValue();
		Log.e("ChatEventListener", "chat event: chatId:" + chatId + ", event:" + evt);

		boolean infoChanged = false;

		MessageStorageComponent component = MessageStorageComponent.get();
		// Only events 1 and 7 use getChat and the rest use getNullableChat; both of those branches
		// still guard against null and build the chat themselves.
		Chat chat = evt == 1 || evt == 7 ?
				component.getChat(chatId) : component.getNullableChat(chatId);

		switch (evt) {
		case 0: {
			final Long typerId = (Long) data[2];
			Boolean typing = (Boolean) data[3];
			if (chat != null) {
				chat.setUserTyping(typerId, typing);
			}

			// as a fail-safe, the typing status is reset if no new notification arrives within the configured period
			scheduleTypingReset(chatId, typerId);

			break;
		}

		// Event 1: the chat is created if absent, filled from the property collection in data[3]
		// and registered with the storage component.
		case 1: {
			Long inviterId = (Long) data[2];
			ICollection chatProperties = (ICollection) data[3];

			if (chat == null) {
				chat = new Chat();
			}
			chat.update(chatProperties);
			component.addChat(chat);

			infoChanged = true;

			break;
		}

		// Event 2: data[2] is a {mode, inviter} pair and data[3] the new user ids; each id is
		// stored through setParticipant with the inviter, and the changes are skipped for an
		// unknown chat.
		case 2: {
			Long[] modeAndInvitor = (Long[]) data[2];
			Long mode = modeAndInvitor[0];
			Long inviterId = modeAndInvitor[1];

			Long[] newParticipants = (Long[]) data[3];

			if (chat != null) {
				for (Long newParticipant : newParticipants) {
					chat.setParticipant(newParticipant, inviterId);
				}
			}

			infoChanged = true;

			break;
		}

		// Event 3: each element of data[3] is a {uid, mode} pair, passed to updateParticipant
		// along with the event-level mode, the inviter and a false flag.
		case 3: {
			Long[] modeAndInvitor = (Long[]) data[2];
			Long mode = modeAndInvitor[0];
			Long inviterId = modeAndInvitor[1];

			Object[] newData = (Object[]) data[3];
			if (chat != null) {
				for (Object oo : newData) {
					Long[] pair = (Long[]) oo;
					Long uid = pair[0];
					Long modeObj = pair[1];

					chat.updateParticipant(mode, uid, modeObj, inviterId, false);
				}
			}

			infoChanged = true;
			break;
		}

		case 4: {
			String newTitle = (String) data[2];
			if (chat != null) {
				chat.setTitle(newTitle);
			}

			infoChanged = true;

			break;
		}

		// Events 5 and 6 share their parsing: 5 revokes and 6 grants the mode in data[3] for user
		// data[2], with nothing done when that user is not a participant.
		case 5:
		case 6: {
			Long userId = (Long) data[2];
			Long mode = (Long) data[3];

			if (chat != null) {
				ChatParticipant participant = chat.getParticipant(userId);
				if (participant != null) {
					if (evt == 5) {
						participant.revokeMode(mode);
					} else {
						participant.grantMode(mode);
					}
				}
			}

			infoChanged = true;

			break;
		}

		// Event 7: data[2] holds the message and data[3] a typing flag; a missing chat is built
		// from the message and the chat list is refreshed before the sender is added.
		case 7: {
			final Message message = Message.parse(data[2]);

			final Long sender = message.getSenderId();

			if (chat == null) { //chat doesn't exist, we need to create it
				chat = component.createNewChat(message, null);
				component.notifyChatListChanged();
			}

			if (!chat.hasParticipant(sender))
				chat.addParticipant(sender.longValue()); // add the sender to the list of chat participants

			final boolean typing = ((Boolean) data[3]).booleanValue();

			// The chat is looked up again by the message's chat id inside this task. Sound,
			// present screen, receipt and list refresh happen only when addMessageImpl reports the
			// message as added, so a repeat does not replay them.
			ThreadingUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					boolean added = component.addMessageImpl(message);
					Chat chat = component.getChat(message.getChatId());
					chat.setTyping(typing);

					if (added) {
						SoundNotifications.getInstance().play(SoundNotifications.NotificationType.NEW_MESSAGE);
						if (message instanceof PresentMessage) {
							PresentUnpackActivity
									.show((PresentMessage) message);
							CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
							if (cui != null) {
								cui.onPresentReceived();
								new UserPresentsCommand(cui.getId(), 5).send();
							}
						}
						// Acknowledges this message to the server with its chat id and message id.
						new ChatReceivedCommand(message.getChatId(), message.getId())
								.send();


						component.notifyChatListChanged();
					}
				}
			});

			// Runs right away without waiting for the main-thread task; brief user info is
			// requested only for senders not yet in local user storage.
			Long userId = message.getSenderId();
			if (!UserInfoStorage.hasUser(userId))
				new UserSmallInfoCommand(userId).send();

			break;
		}
		}
		// A null chat skips the notice; e.g. a title event for an unknown chat sets infoChanged
		// but notifies nothing.
		if (infoChanged && chat != null) {
			component.notifyInfoChanged(chatId);
		}
	}

	/**
	 * One-shot check on the shared client timer after the configured period. A newer typing event
	 * moves the stored time forward, so a stale check leaves the flag alone and each notice in
	 * effect extends the timeout.
	 */
	private void scheduleTypingReset(final Long chatId, final Long typerId) {
		Timer timer = ClientCore.getInstance().getTimer();
		final long INTERVAL = Config.CANCEL_TYPING_PERIOD.getLong();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				MessageStorageComponent component = MessageStorageComponent.get();
				Chat chat = component.getNullableChat(chatId);
				if (chat != null) {
					Long lastTypingEventTime = chat.getTypingTimes().get(typerId);
					// Status is cleared only when the last typing event is at least the period old,
					// e.g. period 5000 and now 12000 clears an event stamped at or before 7000.
					if (lastTypingEventTime != null && lastTypingEventTime <= System.currentTimeMillis() - INTERVAL) {
						chat.setUserTyping(typerId, false);
					}
				}
			}
		}, INTERVAL);
	}
}
