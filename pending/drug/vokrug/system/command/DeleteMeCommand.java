package drug.vokrug.system.command;

public class DeleteMeCommand extends Command {

	/**
	 * No arguments; only the command code is sent.
	 */
	public DeleteMeCommand() {
		super(140);
	}
}
