/*
 * Purchase executor holding one id: execute sends a StickerPurchase for it, while onCanceled sends
 * one that also carries the inherited createdAt value.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.system.command.StickerPurchase;
import drug.vokrug.utils.payments.IPurchaseExecutor;

class PurchaseStickersCategoryDialog$PurchaseStickerPackExecutor extends IPurchaseExecutor {
    final long stickerId;

    public PurchaseStickersCategoryDialog$PurchaseStickerPackExecutor(long stickerId) {
        this.stickerId = stickerId;
    }

    @Override
    public void execute() {
        (new StickerPurchase(Long.valueOf(stickerId))).send();
    }

    @Override
    public void onCanceled() {
        (new StickerPurchase(Long.valueOf(stickerId), createdAt)).send();
    }
}
