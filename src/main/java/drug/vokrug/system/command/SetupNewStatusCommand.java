/*
 * Sends request 6 with one status name string and has no reply handling.
 */
package drug.vokrug.system.command;

public class SetupNewStatusCommand extends Command {

	public SetupNewStatusCommand(String statusName) {
		super(6);
		addString(statusName);
	}
}
