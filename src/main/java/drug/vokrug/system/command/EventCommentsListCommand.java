/*
 * Requests a page of comments for a post with command 219. The second param puts the previous
 * comment id first and then the count, which is the reverse of the constructor's order.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class EventCommentsListCommand extends Command {
    public EventCommentsListCommand(Long postId, Long countComments, Long prevCommentId) {
        super(219, Components.getCommandQueueComponent());
        addParam(postId);
        addParam(new Long[]{prevCommentId, countComments});
    }
}
