/*
 * Sends a uid and an options mask packed as one Long array. It then writes the mask returned in
 * the reply onto that user, taken from user storage.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SetUserBitmaskCommand extends Command {

	private final Long uid;

	public SetUserBitmaskCommand(Long uid, Long mask) {
		super(180, Components.getCommandQueueComponent());
		addParam(new Long[] { uid, mask });
		this.uid = uid;
	}

	@Override
	protected void parseAnswer(long seqNumber, Object[] vars) {
		super.parseAnswer(seqNumber, vars);
		Components.getUserStorageComponent().getUser(uid).setOptionsBitmask((Long) vars[0]);
	}
}
