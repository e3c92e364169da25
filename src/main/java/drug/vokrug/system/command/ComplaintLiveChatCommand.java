package drug.vokrug.system.command;

public class ComplaintLiveChatCommand extends Command {

	public ComplaintLiveChatCommand(long liveChatId) {
		super(84);
		// The id is boxed to Long and sent as the sole argument.
		addLong(liveChatId);
	}
}
