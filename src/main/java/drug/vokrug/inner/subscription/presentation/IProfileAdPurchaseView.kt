/*
 * View contract for the profile ad purchase screen, setting title, button, ad text and ttl
 * strings, their visibility, and the purchase option list with a selected index.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IProfileAdPurchaseView : CleanView {
    fun setActionBarTitle(value: String?)
    fun setFinishBtnText(value: String?)
    fun setText(value: String?)
    fun setTtl(value: String?)
    fun setTimeLabel(value: String?)
    fun setIsAdTextVisible(value: Boolean)
    fun setIsTtlTextVisible(value: Boolean)
    fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int)
}
