package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class LogoutCommand
    extends Command
{
    public LogoutCommand()
    {
        // Only the command id is sent.
        super(3, Components.getCommandQueueComponent());
    }
}
