/*
 * Sends a payment request (command 124) with a service name, token, flags and price, and reports
 * the outcome to the given handler. Only status 1 counts as success: it notifies the handler,
 * records "mt" as a recent SMS sender and shows a confirmation toast. Every other status calls
 * onFailure, logs the code and shows a failure toast.
 */
package drug.vokrug.system.command;

import android.util.Log;

import drug.vokrug.receivers.SmsReceiver;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.payments.IPaymentRequestHandler;

public class MtPaymentCommand extends Command
{
	private static final String LOG_TAG = "MtPaymentCommand";
	private final IPaymentRequestHandler handler;
	
	public MtPaymentCommand(String serviceName, String token, Long flags, int price, IPaymentRequestHandler handler)
	{
		super(124);

		this.handler = handler;
		addStrings(new String[] { serviceName, token});
		addLong(flags);
		addInt(price);
	}
	
	@Override
	protected void parseResponse(long requestId, Object[] data)
	{
		int status = (int) ((Long) data[0]).longValue();
		switch(status)
		{
            case 1:
                handler.onSuccess();
                SmsReceiver.addRecentSender("mt");
                DialogBuilder.showToast("mt_confirm_sent");
                break;
            default:
                handler.onFailure();
                Log.d(LOG_TAG, "error code: " + status);
                DialogBuilder.showToast("mt_confirm_failed");
                break;
		}
	}
}
