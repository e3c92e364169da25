/*
 * Sends a live chat template as payment request 163: the live id string first, then the template
 * id and the price in one long array.
 */
package drug.vokrug.system.command;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;

import fr.im.R;

public class SendTemplateToLiveChatCommand extends PaymentCommand {
    private boolean paid;

    public SendTemplateToLiveChatCommand(LiveTemplate template, String liveId, Long price) {
        super(163);
        addString(liveId);
        addLongArray(new Long[]{template.id, price});
        // A price of zero makes the send free, so isAvailable reports it as not paid; any other
        // price counts as paid.
        paid = !price.equals(0L);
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
