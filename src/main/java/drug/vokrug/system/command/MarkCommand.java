/*
 * Sends the given comment id to the server as command 98.
 */
package drug.vokrug.system.command;

public class MarkCommand extends Command {
	public MarkCommand(long commentId) {
		super(98);
		addLong(commentId);
	}
}
