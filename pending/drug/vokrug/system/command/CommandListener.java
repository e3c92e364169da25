package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

/**
 * Acts as its own listener: results arriving through onResult or parseResponse both go to
 * handleResult. Timeouts are ignored.
 */
public abstract class CommandListener extends Command implements
		ICommandListener {

	protected CommandListener(Integer commandId) {
		super(commandId);
	}

	@Override
	public void onTimeout() {
		// do nothing
	}

	@Override
	public void onResult(Long commandId, Object[] arguments) {
		handleResult(arguments);
	}

	@Override
	protected void parseResponse(long commandId, Object[] arguments) {
		handleResult(arguments);
	}

	public abstract void handleResult(Object[] arguments);
}
