/*
 * Queues command 140 on the shared command queue and adds no parameters itself.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeleteMeCommand extends Command {

	public DeleteMeCommand() {
		super(140, Components.getCommandQueueComponent());
	}
}
