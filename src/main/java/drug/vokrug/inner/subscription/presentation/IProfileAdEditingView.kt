/*
 * View contract for the profile ad editing screen, through which a presenter sets the ad's phone,
 * text and ttl, their labels and hints, the title and button texts, and whether prolong controls
 * show.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IProfileAdEditingView : CleanView {

    fun setPhone(value: String?)
    fun setText(value: String?)
    fun setTtl(value: String?)
    fun setIsProlongUiVisible(value: Boolean)
    fun setActionBarTitle(value: String?)
    fun setFinishBtnText(value: String?)
    fun setProlongBtnText(value: String?)
    fun setTextLabel(value: String?)
    fun setTextHint(value: String?)
    fun setPhoneLabel(value: String?)
    fun setPhoneHint(value: String?)
}
