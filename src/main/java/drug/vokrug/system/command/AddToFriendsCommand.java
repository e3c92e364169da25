/*
 * Sends command 15 with one uid argument; the answer is not parsed.
 */
package drug.vokrug.system.command;

public class AddToFriendsCommand extends Command {

	public AddToFriendsCommand(Long uid) {
		super(15);
		addLong(uid);
	}
}
