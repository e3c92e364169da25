/*
 * Contract the presenter uses to push the gift list and diamond-balance visibility into the gift
 * chooser.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.video.domain.StreamGift

interface IGiftsChooseView : CleanView {
    fun submitGifts(list: List<StreamGift>)
    fun setDiamondsBalanceVisible(visible: Boolean)
}
