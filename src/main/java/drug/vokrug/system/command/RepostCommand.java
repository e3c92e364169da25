/*
 * Sends a server id under command 189. A long confirmation toast appears only when the first value
 * of the reply equals RESULT_OK.
 */
package drug.vokrug.system.command;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

public class RepostCommand extends Command {
	public static final int RESULT_OK                = 0;
	public static final int RESULT_INVALID_TYPE      = 1;
	public static final int RESULT_EVENT_NOT_FOUND   = 2;

	public RepostCommand(Long serverId) {
		super(189, Components.getCommandQueueComponent());
		addParam(serverId);
	}

	@Override
	protected void parseAnswer(long seqNumber, Object[] vars) {
		super.parseAnswer(seqNumber, vars);
		// The first value of the reply arrives as a boxed Long. It is unboxed and then narrowed to
		// an int before being compared with the result constants.
		int result = (int)((long) (Long) vars[0]);
		if(result == RESULT_OK) {
			DialogBuilder.showToastLong(L10n.localize("user_post_add_confirmation"));
		}
	}
}
