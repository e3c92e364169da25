/*
 * Requests one page of a user's status list with command 181. The uid and page size go together in
 * one array, and the offset is sent separately.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetStatusListCommand extends Command {
    private static final long PRIVATE_MODE_ONLY = 1;

    public GetStatusListCommand(Long uid, long size, Long offset) {
        super(181, Components.getCommandQueueComponent());
        addParam(new Long[]{uid, Long.valueOf(size)});
        addParam(offset);
    }
}
