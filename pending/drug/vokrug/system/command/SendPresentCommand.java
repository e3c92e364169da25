/*
 * Sends a present to a user as payment request 57 and keeps the local chat in step with the
 * outcome. The full constructor puts a PresentMessage without a server id into the dialog with the
 * user before sending, so it shows at once. processResult later gives it its ids, removes it or
 * leaves it. The no-argument form has no chat or message and only handles replies through the
 * listener entry points, where a unique message id from the reply names the stored message.
 * onSuccess and both handleResult methods all lead to processResult.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

import fr.im.R;

public class SendPresentCommand extends ChatPaymentCommand implements ICommandListener {
	final Long userId;
	private final String text;
	private final boolean paid;
	private final Long presentId;
	final Long uniqueId;
	Chat chat;
	PresentMessage message;

	public SendPresentCommand(Long userId, Long presentId, String text) {
		this(userId, presentId, text, null);
	}

	public SendPresentCommand(Long userId, Long presentId, String text, Long uniqueId) {
		super(57);
		addLongArray(new Long[] { userId, presentId });
		addString(text);
		addLong(uniqueId);
		this.userId = userId;
		this.presentId = presentId;
		this.uniqueId = uniqueId;
		this.text = text;
		// Only a request with a uniqueId counts as paid, and that flag is what isAvailable
		// returns.
		this.paid = uniqueId != null;
		CurrentUserInfo current = UserInfoStorage.getCurrentUser();
		if (current != null) {
			MessageStorageComponent mcs = MessageStorageComponent.get();
			this.chat = mcs.getDialogWithUser(this.userId);
			// The message has no server id yet and takes the current server time.
			this.message = new PresentMessage(this.chat.getId2(), current.getUserId(), null, TimeUtils.getServerTime(), this.presentId, this.text);
			mcs.addMessage(message, uniqueId);
		}
	}
	public SendPresentCommand() {
		super(57);
		this.paid = true;
		this.uniqueId = null;
		this.text = null;
		this.presentId = null;
		this.userId = null;
	}

	@Override
	protected void onSuccess(Object result[]) {
		processResult(result);
	}

	@Override
	public void handleResult(Object[] result) {
		processResult(result);
	}

	@Override
	protected boolean isAvailable() {
		return paid;
	}

	@Override
	protected String getSuccessToast() {
		return "toast_payment_success_present";
	}

	@Override
	protected int getToastDuration() {
		return R.drawable.ic_toast_present;
	}

	@Override
	public void handleResult(Long requestId, Object[] result) {
		processResult(result);
	}

	@Override
	public void onIdle() {
	}

	private void processResult(Object result[]) {
		Long[] data = (Long[]) result[0];
		final int action = data[0].intValue();
		long money = data[1].longValue();
		final Long chatId = data[2];
		final Long messageId = data[3];
		// A fifth element is optional; without it uniqueMessageId stays null and only the local
		// message can be matched.
		final Long uniqueMessageId = data.length > 4 ? data[4] : null;
		final CurrentUserInfo current = UserInfoStorage.getCurrentUser();
		if (current != null) {
			// The balance from the reply is stored before the storage updates, which then run on
			// the main thread.
			current.setMoney(money);
			final MessageStorageComponent mcs = MessageStorageComponent.get();
			ThreadingUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// Action 0 is success: the chat and the message get their server ids and the
					// recipient's presents are requested again.
					if (action == 0) {
						if (chat != null && chatId > 0) {
							mcs.updateChatIdImpl(chatId, chat.getId2());
						}
						if (messageId != null && message != null) {
							mcs.updateMessageIdImpl(message, messageId);
						} else if (messageId != null && uniqueMessageId != null) {
							mcs.updateUniqueMessageIdImpl(uniqueMessageId, messageId);
						}
						if (userId != null) {
							new UserPresentsCommand(userId, Integer.valueOf(4)).send();
						}
					} else if (action == 2) {
						if (message != null) {
							mcs.deleteMessageImpl(message);
						}
						if (uniqueMessageId != null) {
							mcs.deleteUniqueImpl(uniqueMessageId);
						}
					}
					// Action 1 removes the local message only when the request had no uniqueId.
					if (action == 1 && uniqueId == null && message != null) {
						mcs.deleteMessageImpl(message);
					}
				}
			});
		}
	}

}
