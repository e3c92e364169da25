/*
 * Sends a comment for the given server id under command 217, with the id first and the text
 * second. Any reply is left to the base Command handling.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

@SuppressWarnings("unused")
public class SendEventCommentCommand extends Command{
	public SendEventCommentCommand(final Long serverId, final String comment) {
		super(217, Components.getCommandQueueComponent());
		addParam(serverId);
		addParam(comment);
	}
}
