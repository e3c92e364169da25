/*
 * Requests MT billing data with command 139 and hands the answer's first argument, an Object
 * array, to the Billing singleton.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.payments.impl.Billing;

public class GetMtPaymentsCommand extends Command {

	public GetMtPaymentsCommand() {
		super(139);
	}

	@Override
	protected void parseResponse(long commandId, Object[] arguments) {
		Object[] rawBillingData = (Object[]) arguments[0];
		Billing.getInstance().setMtBillingData(rawBillingData);
	}
}
