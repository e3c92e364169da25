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

    /**
     * Sent as the user component is dropped, so the queue may already see nobody logged in.
     */
    @Override
    public boolean isAnonymous()
    {
        return true;
    }
}
