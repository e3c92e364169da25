package drug.vokrug.system.command;

public class LogoutCommand
    extends Command
{
    public LogoutCommand()
    {
        // Only the command id is sent.
        super(3);
    }
}
