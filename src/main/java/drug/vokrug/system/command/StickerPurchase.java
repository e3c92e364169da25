package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;

/**
 * Buys a sticker category. The result arrives either through onOKResult or through the command
 * listener.
 */
public class StickerPurchase extends PaymentCommand implements ICommandListener {
    public StickerPurchase(Long category_id) {
        this(category_id, null);
    }

    /**
     * A non-null unique_id marks the purchase as paid; the single-argument form sends null.
     */
    public StickerPurchase(Long category_id, Long unique_id) {
        super(129);
        paid = unique_id != null;
        addParam(category_id);
        addParam(unique_id);
    }
    /**
     * Adds no arguments and is always treated as paid.
     */
    public StickerPurchase() {
        super(129);
        paid = true;
    }

    protected boolean isAvailable() {
        return paid;
    }

    @Override
    protected String getSuccessL10nKey() {
        return "toast_payment_success_stickers";
    }

    @Override
    protected int getToastDuration() {
        return 0;
    }

    /**
     * The no-money result always shows its toast.
     */
    @Override
    protected boolean ignoreNoMoneyResult() {
        return false;
    }

    @Override
    protected void onOKResult(Object[] result) {
        applyPurchase(result);
    }

    private final boolean paid;

    /**
     * result holds status, balance, categoryId and usedTime, and status 0 means success (the
     * balance is stored by PaymentCommand). Other statuses, or an unknown category, change nothing.
     */
    public static void applyPurchase(Object[] result) {
        if ((int)(long)((Long)result[0]) == 0) {
            long categoryId = (Long)result[2];
            long usedTime = (Long)result[3];
            StickerCategory category = StickersProvider.getInstance().getCategory(categoryId);
            if (category != null) {
                category.setActive(true);
                category.setUsedTime(usedTime);
            }
        }
    }

    @Override
    public void timeout() {
    }

    /**
     * The listener path handles the answer as a plain send does: toast, balance, then the purchase.
     */
    @Override
    public void commandReceived(Long requestId, Object[] result) {
        parseAnswer(requestId, result);
    }
}
