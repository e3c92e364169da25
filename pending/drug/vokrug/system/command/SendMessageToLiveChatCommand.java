/*
 * Sends a text message to a live chat as payment request 55, with the live id and text first and
 * the unique id after them.
 */
package drug.vokrug.system.command;

import fr.im.R;

public class SendMessageToLiveChatCommand extends PaymentCommand {
    private boolean paid;

    public SendMessageToLiveChatCommand(String message, String liveId, Long uniqueId) {
        super(55);
        addStrings(new String[]{liveId, message});
        addLong(uniqueId);
        // A non-null uniqueId marks the message as paid, which isAvailable reports.
        paid = uniqueId != null;
    }

    @Override
    protected boolean isAvailable() {
        return paid;
    }

    @Override
    protected String getSuccessToast() {
        return "toast_payment_success_wall";
    }

    @Override
    protected int getToastDuration() {
        // Returns the wall toast icon resource.
        return R.drawable.ic_toast_wall;
    }
}
