/*
 * Defines both sides of the sticker purchase screen. The view takes price text, button text,
 * visibility flags, the sticker list and dismissal. The presenter takes the two button clicks.
 */
package drug.vokrug.stickers.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IContract {

    interface IPurchaseStickersCleanView : CleanView {
        fun setPriceText(priceText: String)
        fun setPurchaseButtonText(text: String)
        fun setVisibleGetFreeButton(visible: Boolean)
        fun setVisiblePriceText(visible: Boolean)
        fun submitData(list: List<StickerViewItem>)
        fun dismissDialog()
    }

    interface IPurchaseStickersPresenter {
        fun getFreeClicked()
        fun buyClicked()
    }
}
