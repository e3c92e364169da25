package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

/**
 * Acts as its own listener: a command the server sends on its own goes to
 * unexpectedCommandReceived, which hands it to handleResult unless overridden; answers to a
 * request go to handleResult. Timeouts are ignored.
 */
public abstract class CommandListener extends Command implements
		ICommandListener {

	protected CommandListener(Integer commandId) {
		super(commandId, Components.getCommandQueueComponent());
	}

	@Override
	public void timeout() {
		// do nothing
	}

	@Override
	public void commandReceived(Long commandId, Object[] arguments) {
		unexpectedCommandReceived(arguments);
	}

	@Override
	protected void parseAnswer(long commandId, Object[] arguments) {
		handleResult(arguments);
	}

	public void unexpectedCommandReceived(Object[] arguments) {
		handleResult(arguments);
	}

	public void handleResult(Object[] arguments) {
	}
}
