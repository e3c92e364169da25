/*
 * Shows the sticker purchase dialog for a pack when the navigator is asked to.
 */
package drug.vokrug.stickers.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment
import javax.inject.Inject

class StickerNavigatorImpl @Inject constructor(

) : IStickerNavigator {

    override fun purchaseStickerPack(activity: FragmentActivity?, packId: Long, source: String) {
        // If the activity or its fragment manager is null, nothing is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            PurchaseStickersDialogFragment.showPurchaseDialog(fragmentManager, packId, source)
        }
    }

}
