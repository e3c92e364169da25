package drug.vokrug.system;

import android.os.Handler;
import android.os.Looper;

import drug.vokrug.objects.system.MessagesUpdates;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers message updates to listeners on the main thread. Updates no listener consumes are kept
 * in pendingUpdates.
 */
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
		// A new listener is offered any updates that no listener consumed earlier.
		handleUpdates(pendingUpdates);
	}

	@Override
	public void removeMessageListener(IMessageListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void handleUpdates(final MessagesUpdates updates) {
		// Null or empty updates are never posted.
		if (!MessagesUpdates.isNullOrEmpty(updates)) {
			handler.post(new UpdateService$1(this, updates));
		}
	}
}
