/*
 * Sends a paid wall message after a purchase flow. execute sends it without a creation time, and
 * onCanceled sends it with the inherited createdAt value, each through a new
 * SendMessageToLiveChatCommand.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.system.command.SendMessageToLiveChatCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

/**
 * Отправка платного сообщения в стену
 */
public class WallMessagePurchaseExecutor extends IPurchaseExecutor {

	final String wallId;
	final String message;

	public WallMessagePurchaseExecutor(String wallId, String message) {
		this.wallId = wallId;
		this.message = message;
	}

	@Override
	public void execute() {
		sendMessage(wallId, null);
	}

	@Override
	public void onCanceled() {
		sendMessage(wallId, createdAt);
	}


	private void sendMessage(String wallId, Long createdAt) {
		new SendMessageToLiveChatCommand(wallId, message, createdAt).execute();
	}
}
