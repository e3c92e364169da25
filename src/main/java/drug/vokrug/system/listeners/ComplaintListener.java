/*
 * Builds a complaint from the whole parameter array with the shared ComplaintFactory and adds it
 * to ComplaintStorage. Both singletons are fetched once per listener.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.objects.system.ComplaintFactory;
import drug.vokrug.system.ComplaintStorage;

public class ComplaintListener extends AbstractCommandListener {
	private ComplaintFactory complaintFactory = ComplaintFactory.getInstance();
	private ComplaintStorage complaintStorage = ComplaintStorage.getInstance();

	@Override
	public void handleCommand(Object[] parameters) {
		complaintStorage.addComplaint(complaintFactory.createComplaint(parameters));
	}

}
