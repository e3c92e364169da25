/*
 * For the live message id in the first parameter, marks the message blocked in
 * WallMessagesStorage, then removes its live complaint from ComplaintStorage.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.WallMessagesStorage;

public class DeleteMsgFromLiveListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {

		Long id = (Long) parameters[0];
		WallMessagesStorage wallStorage = WallMessagesStorage.getInstance();
		wallStorage.messageWasBlocked(id);
		ComplaintStorage complaintStorage = ComplaintStorage.getInstance();
		complaintStorage.removeLiveComplaint(id);
	}

}
