package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;

/**
 * Buys a sticker category. The result arrives either through onSuccess or through the command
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
        addLong(category_id);
        addLong(unique_id);
    }
    /**
     * Adds no arguments and is always treated as paid.
     */
    public StickerPurchase() {
        super(129);
        paid = true;
    }

    @Override
    protected boolean isAvailable() {
        return paid;
    }

    @Override
    protected String getSuccessToast() {
        return "toast_payment_success_stickers";
    }

    @Override
    protected int getToastDuration() {
        return 0;
    }

    @Override
    protected void onSuccess(Object[] result) {
        applyPurchase(result);
    }

    private final boolean paid;

    /**
     * result holds status, money, categoryId and usedTime, and status 0 means success. Other
     * statuses, or an unknown category, change nothing, including money.
     */
    public static void applyPurchase(Object[] result) {
        if ((int)(long)((Long)result[0]) == 0) {
            long money = (Long)result[1];
            long categoryId = (Long)result[2];
            long usedTime = (Long)result[3];
            StickerCategory category = StickersProvider.getInstance().getCategory(categoryId);
            if (category != null) {
                category.setActive(true);
                category.setUsedTime(usedTime);
                CurrentUserInfo current = UserInfoStorage.getCurrentUser();
                if (current != null) {
                    current.setMoney(money);
                }
            }
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void handleResult(Long requestId, Object[] result) {
        applyPurchase(result);
        // Only the listener path shows the payment result; onSuccess does not.
        showPaymentResult((Long)result[0]);
    }
}
