/*
 * Sends vote command 54 for a user and shows a vote message in the chat with that user before the
 * server answers. A reply can arrive by plain success, by payment completion or by listener
 * callback, and each goes to handleResult. handleResult updates the balance and hands the storage
 * changes to VoteCommand$1 on the main thread.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.VoteMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.crash.CrashCollector;

import fr.im.R;

public class VoteCommand extends ChatPaymentCommand implements ICommandListener {

	final Long userId;
	private final boolean positive;
	final Long paymentId;
	Chat dialog;
	VoteMessage message;

	public VoteCommand(Long userId, boolean positive) {
		this(userId, positive, null);
	}

	/**
	 * The optional third argument is sent only when it is non-null, and its presence also makes
	 * isAvailable true. No local message is created when there is no current user.
	 */
	public VoteCommand(Long userId, boolean positive, Long messageShardKeyId) {
		super(54);
		this.positive = positive;
		this.userId = userId;
		this.paymentId = messageShardKeyId;

		addLong(userId);
		addBoolean(positive);
		if (messageShardKeyId != null) {
			addLong(messageShardKeyId);
		}

		CurrentUserInfo info = UserInfoStorage.getCurrentUser();
		if (info != null) {
			MessageStorageComponent messageStorageComponent = MessageStorageComponent.get();
			dialog = messageStorageComponent.getDialogWithUser(userId);
			message = new VoteMessage(dialog.getId2(), info.getId(), null, TimeUtils.getServerTime(), positive);
			messageStorageComponent.addMessage(message, messageShardKeyId);
		}
	}

	/**
	 * Sends no arguments and creates no local message.
	 */
	public VoteCommand() {
		super(54);
		this.userId = null;
		this.positive = false;
		this.paymentId = null;
	}

	@Override
	protected void onSuccess(Object[] res) {
		handleResult(res);
	}
	
	@Override
	protected boolean isAvailable() {
		return paymentId != null;
	}

	@Override
	protected String getSuccessToast() {
		return "toast_payment_success_vote";
	}

	/**
	 * Returns the up or down vote icon resource, chosen by positive.
	 */
	@Override
	protected int getToastDuration() {
		return positive ? R.drawable.ic_toast_vote_up : R.drawable.ic_toast_vote_down;
	}
	
	@Override
	public void onPaymentComplete(Object[] res) {
		handleResult(res);
	}
	
	@Override
	public void a(Long resultFor, Object[] res) {
		handleResult(res);
	}

	@Override
	public void onFinish() {
	}

	/**
	 * res[0] is a Long array of action, balance, chat id, message id and an optional fifth unique
	 * message id. For example, {0, 150, 7, 42} sets the balance to 150 and confirms message 42 in
	 * chat 7 with no unique id.
	 */
	private void handleResult(Object[] res) {
		Long[] arr = (Long[]) res[0];
		final int action = arr[0].intValue();
		final Long money = arr[1];
		final Long chatId = arr[2];
		final Long messageId = arr[3];
		Long uniqueMessageId = null;
		if (arr.length > 4) {
			uniqueMessageId = arr[4];
		}
		CurrentUserInfo info = UserInfoStorage.getCurrentUser();
		// Without a current user the reply is only logged, and local messages stay as they were.
		if(info == null) {
			CrashCollector.logNoCurrentUser();
		} else {
			info.setMoney(money);
			final MessageStorageComponent messageStorageComponent = MessageStorageComponent.get();
			ThreadingUtils.runOnMainThread(new VoteCommand$1(this, action, messageId, chatId, messageStorageComponent, uniqueMessageId));
		}
	}

}
