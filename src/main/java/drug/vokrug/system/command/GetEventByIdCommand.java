/*
 * Fetches one event by its server id through command 184.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetEventByIdCommand extends Command {
    public GetEventByIdCommand(Long eventId) {
        super(184, Components.getCommandQueueComponent());
        addParam(eventId);
    }
}
