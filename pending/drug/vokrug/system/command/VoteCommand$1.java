/*
 * A Runnable that VoteCommand.handleResult posts to the main thread. It brings the locally stored
 * vote message in line with the server reply, using the command's dialog, message, user id and
 * payment id fields. The action code picks the branch: 0 with a message id confirms the message, 2
 * deletes it, and 1 without a payment id drops it.
 */
package drug.vokrug.system.command;

import drug.vokrug.system.component.MessageStorageComponent;

class VoteCommand$1 implements Runnable {
	final VoteCommand owner;
	final int action;
	final Long messageId;
	final Long chatId;
	final MessageStorageComponent messageStorage;
	final Long uniqueId;

	VoteCommand$1(VoteCommand owner, int action, Long messageId, Long chatId, MessageStorageComponent messageStorage, Long uniqueId) {
		this.owner = owner;
		this.action = action;
		this.messageId = messageId;
		this.chatId = chatId;
		this.messageStorage = messageStorage;
		this.uniqueId = uniqueId;
	}

	// Applies the server's vote result to the locally stored messages
	@Override
	public void run() {
		if (action == 0 && messageId != null) {
			if (owner.dialog != null && chatId > 0) {
				// Maps the local dialog to the server chat id. A chat id of 0 or less skips this
				// step.
				messageStorage.updateChatIdImpl(chatId, owner.dialog.getId2());
			}
			if (owner.message != null) {
				messageStorage.updateMessageIdImpl(owner.message, messageId);
			}
			if (uniqueId != null) {
				messageStorage.updateUniqueMessageIdImpl(uniqueId, messageId);
			}
			if (owner.userId != null) {
				new UserProfileCommand(owner.userId).send();
			}
		} else if (action == 2) {
			if (owner.message != null) {
				messageStorage.deleteMessageImpl(owner.message);
			}
			if (uniqueId != null) {
				messageStorage.deleteUniqueImpl(uniqueId);
			}
		}
		if ((action == 1 && owner.paymentId == null) && owner.message != null) {
			messageStorage.deleteMessageImpl(owner.message);
		}
	}
}
