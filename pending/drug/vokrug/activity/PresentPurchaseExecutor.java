/*
 * Carries the recipient, present id and message for a paid present. execute sends a
 * SendPresentCommand with them, and onCanceled also sends one, adding createdAt.
 */
package drug.vokrug.activity;

import drug.vokrug.system.command.SendPresentCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

public class PresentPurchaseExecutor extends IPurchaseExecutor {

	private final Long userId;
	private final Long presentId;
	private final String message;

	public PresentPurchaseExecutor(Long userId, Long presentId, String message) {
		this.userId = userId;
		this.presentId = presentId;
		this.message = message;
	}
	
	@Override
	public void execute() {
		new SendPresentCommand(userId, presentId, message).send();
	}

	@Override
	public void onCanceled() {
		new SendPresentCommand(userId, presentId, message, createdAt).send();
	}
}
