/*
 * Asks the server, with command 237, for verification providers for a region code and phone
 * number, under a caller-chosen sub-command. It is marked anonymous.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetVerificationProviderListCommand extends Command {
    public GetVerificationProviderListCommand(Long command, String regionCode, String cell) {
        super(237, Components.getCommandQueueComponent());
        addParam(command);
        addParam(new String[]{regionCode, cell});
    }

    public boolean isAnonymous() {
        return true;
    }
}
