/*
 * Delivers message updates to registered listeners on the main thread, and the first listener that
 * returns true consumes them. Unconsumed updates pile up in pendingUpdates, and adding a listener
 * posts that backlog again.
 */
package drug.vokrug.system;

import android.os.Handler;
import android.os.Looper;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.system.MessagesUpdates;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class UpdateService implements IUpdateService {
	private final Handler handler;
	final List<IMessageListener> listeners;
	volatile MessagesUpdates pendingUpdates;

	UpdateService() {
		this.handler = new Handler(Looper.getMainLooper());
		this.listeners = new CopyOnWriteArrayList<IMessageListener>();
	}
	
	@Override
	public void setCore(IClientCore core) {
	}
	
	@Override
	public void addMessageListener(IMessageListener listener) {
		listeners.add(listener);
		// The backlog is posted as a separate main-thread task rather than delivered inline.
		handleUpdates(pendingUpdates);
	}

	@Override
	public void removeMessageListener(IMessageListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void handleUpdates(final MessagesUpdates updates) {
		// Null or empty updates post nothing.
		if (!MessagesUpdates.isNullOrEmpty(updates)) {
			handler.post(new DeliverUpdatesTask(this, updates));
		}
	}

	static class DeliverUpdatesTask implements Runnable {
		final UpdateService service;
		final MessagesUpdates updates;

		DeliverUpdatesTask(UpdateService updateservice, MessagesUpdates messagesupdates) {
			service = updateservice;
			updates = messagesupdates;
		}

		@Override
		public void run() {
			boolean consumed = false;
			// Listeners are tried in the order they were added. The copy-on-write iterator works
			// on a snapshot, so adding or removing listeners during delivery does not affect this
			// pass.
			for (Iterator iterator = service.listeners.iterator(); iterator.hasNext();) {
				IMessageListener imessagelistener = (IMessageListener) iterator.next();
				try {
					consumed = imessagelistener.onMessagesUpdated(updates);
					if (consumed) {
						break;
					}
				} catch (Throwable throwable) {
					// A throwing listener is logged, and the next listener is still tried.
					CrashCollector.logException(throwable);
				}
			}

			if (!consumed) {
				// Unconsumed updates merge into the existing backlog. Any consumed delivery clears
				// the whole backlog.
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
}
