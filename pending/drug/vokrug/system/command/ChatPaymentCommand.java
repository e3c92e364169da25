/*
 * Base for payment commands whose answer begins with a Long array of an id and a timestamp.
 * parseResponse unpacks both and passes them, with all the arguments, to handlePaymentResult.
 */
package drug.vokrug.system.command;

public abstract class ChatPaymentCommand extends PaymentCommand {

	public ChatPaymentCommand(Integer commandId) {
		super(commandId);
	}

	@Override
	protected void parseResponse(long commandId, Object[] arguments) {
		Long[] result = (Long[]) arguments[0];
		long id = result[0];
		long timestamp = result[1];
		handlePaymentResult(arguments, id, timestamp);
	}

	@Override
	protected abstract boolean isAvailable();

	@Override
	protected abstract String getSuccessToast();

	@Override
	protected abstract int getToastDuration();
}
