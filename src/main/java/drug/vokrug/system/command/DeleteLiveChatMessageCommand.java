/*
 * Sends command 49 with the message id as its single argument; the answer is not parsed.
 */
package drug.vokrug.system.command;

public class DeleteLiveChatMessageCommand extends Command {

    public DeleteLiveChatMessageCommand(long messageId) {
        super(49);
        addLong(messageId);
    }
}
