/*
 * Stores the delay from command 72 on the current user as minutes, then posts a WallBlockedEvent.
 */
package drug.vokrug.system.command;

import drug.vokrug.events.WallBlockedEvent;
import drug.vokrug.utils.UserInfoStorage;

public class CanWriteLiveChatCommand extends CommandListener {
	public CanWriteLiveChatCommand() {
		super(72);
	}

	@Override
	public void handleResult(Object[] arguments) {
		Long minutes = (Long) arguments[0];
		// A missing value counts as zero minutes; the int cast keeps only the low 32 bits.
		if(minutes == null) minutes = 0l;
		UserInfoStorage.getCurrentUser().setDelayMinutes((int) minutes.longValue());
		eventBus.post(new WallBlockedEvent());
	}
}
