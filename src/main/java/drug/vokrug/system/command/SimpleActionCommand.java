package drug.vokrug.system.command;

public class SimpleActionCommand extends Command {
	//args: command action, action parameter
	public SimpleActionCommand(Integer action, Long argument) {
		// The action value is used as the command code, and the argument is the only payload.
		super(action);
		addLong(argument);
	}
}
