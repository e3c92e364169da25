package drug.vokrug.utils.sticker;

import drug.vokrug.utils.Statistics;
import drug.vokrug.views.stickers.ImagesGridView.OnImageClick;

import java.util.List;

class PurchaseStickersCategoryDialog$1 implements OnImageClick {
	final PurchaseStickersCategoryDialog dialog;
	final List stickers;

	PurchaseStickersCategoryDialog$1(PurchaseStickersCategoryDialog dialog, List stickers) {
		this.dialog = dialog;
		this.stickers = stickers;
	}

	@Override
	public void onImageSelected(int position) {
		Statistics.logStat("user.action", "purchaseStickersDialog.tableClick");
		Sticker sticker = (Sticker)this.stickers.get(position);
		PurchaseStickersCategoryDialog.startPurchase(dialog, sticker.getId());
	}
}
