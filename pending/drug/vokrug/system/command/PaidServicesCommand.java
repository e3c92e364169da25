/*
 * Requests command 60 and hands the first element of the answer, an Object array, to Billing as
 * its SMS billing data.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.payments.impl.Billing;

public class PaidServicesCommand
    extends Command
{
    public PaidServicesCommand()
    {
        super(60);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        Object[] billingData = (Object[]) data[0];

        Billing.getInstance().setSmsBillingData(billingData);
    }
}
