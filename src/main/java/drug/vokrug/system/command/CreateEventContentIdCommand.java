/*
 * Requests a content id with command 202 for content of the given size, type and hash. The type is
 * CONTENT_TYPE_TEXT (1) or CONTENT_TYPE_IMAGE (2).
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class CreateEventContentIdCommand extends Command {
    public static final long CONTENT_TYPE_IMAGE = 2;
    public static final long CONTENT_TYPE_TEXT = 1;

    public CreateEventContentIdCommand(Long size, Long type, String contentHash) {
        super(202, Components.getCommandQueueComponent());
        addParam(size);
        addParam(type);
        addParam(contentHash);
    }
}
