/*
 * A destroyable service that accepts message update batches and lets listeners be added and
 * removed.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;

public interface IUpdateService extends IDestroyable {
	public void handleUpdates(MessagesUpdates updates);

	public void addMessageListener(IMessageListener listener);

	public void removeMessageListener(IMessageListener listener);
}
