/*
 * Base listener that passes each received command's parameters, without the Long argument, to
 * handleCommand. It ignores timeouts and gives subclasses the shared EventBus.
 */
package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.bus.EventBus;

public abstract class AbstractCommandListener implements ICommandListener {

	public EventBus eventBus = EventBus.instance;

	@Override
	public void commandReceived(Long l, Object[] parameters) {
		handleCommand(parameters);
	}

	public abstract void handleCommand(Object[] parameters);

	/**
	 * A timeout is ignored by default.
	 */
	@Override
	public void timeout() {
	}

}
