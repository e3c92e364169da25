/*
 * Sets out what a sharing view must offer its presenter: title, subtitle and counters,
 * confirm-button and selection-area state, the item lists, the chosen result, closing, and
 * vertical scrolling.
 */
package drug.vokrug.sharing.presentation

import drug.vokrug.SelectElement
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase

interface SharingBSCleanView: CleanView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setSelectCounter(value: Int)
    fun setSubtitleCounter(text: String)
    fun setEnableConfirmButton(enable: Boolean)
    fun setVisibleAreaSelection(visible: Boolean)
    fun setVisibleConfirmButton(visible: Boolean)
    fun submitList(list: List<ShareBsListItemBase>)
    /**
     * Kept apart from submitList, so the selected items are shown as their own list.
     */
    fun submitSelectedList(list: List<ShareBsListItemBase>)
    fun emitResult(result: List<SelectElement>)
    fun finish()
    fun verticalScrollEnabled(enabled: Boolean)
}
