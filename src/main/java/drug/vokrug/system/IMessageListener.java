/*
 * Receives a batch of message updates and answers with a boolean.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;

public interface IMessageListener {
	public boolean onMessagesUpdated(MessagesUpdates updates);
}
