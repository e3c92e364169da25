package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.crash.CrashCollector;

import java.util.Iterator;

/**
 * Offers the updates to listeners in order. The first one to return true consumes them and later
 * listeners are skipped.
 */
class UpdateService$1 implements Runnable {
    final UpdateService service;
    final MessagesUpdates updates;

    UpdateService$1(UpdateService updateservice, MessagesUpdates messagesupdates) {
        service = updateservice;
        updates = messagesupdates;
    }

    @Override
    public void run() {
        boolean flag = false;
        for (Iterator iterator = service.listeners.iterator(); iterator.hasNext();) {
            IMessageListener imessagelistener = (IMessageListener) iterator.next();
            try {
                flag = imessagelistener.onMessagesUpdated(updates);
                if (flag) {
                    break;
                }
            } catch (Throwable throwable) {
                // A throwing listener is logged and counts as not consuming; the next listener
                // still gets the updates.
                CrashCollector.logException(throwable);
            }
        }

        // Unconsumed updates are merged into the pending batch. Once any listener consumes, the
        // whole pending batch is dropped.
        if (!flag) {
            if (service.pendingUpdates != null) {
                service.pendingUpdates.addAll(updates);
            } else {
                service.pendingUpdates = updates;
            }
        } else {
			service.pendingUpdates = null;
        }
    }
}
