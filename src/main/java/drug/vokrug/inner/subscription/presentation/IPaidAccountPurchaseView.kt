/*
 * View contract for the paid-account purchase screen, through which a presenter pushes the user
 * id, texts, a background drawable resource, the purchase options with a selected index, and
 * whether support shows.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IPaidAccountPurchaseView : CleanView {
    fun setUserId(value: Long)
    fun setScreenTittleText(value: String?)
    fun setTitleText(value: String?)
    fun setSubtitleText(value: String?)
    fun setFinishBtnText(value: String?)
    fun setBackgroundDrawable(value: Int)
    fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int)
    fun setSupportActionVisible(visible: Boolean)
}
