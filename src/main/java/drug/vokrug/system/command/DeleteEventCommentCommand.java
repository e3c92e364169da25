/*
 * Sends command 218 to delete one comment, identified by its post id and comment id.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeleteEventCommentCommand extends Command {
    public DeleteEventCommentCommand(Long postId, Long commentId) {
        super(218, Components.getCommandQueueComponent());
        addParam(postId);
        addParam(commentId);
    }
}
