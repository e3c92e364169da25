/*
 * Declares navigation to gift screens: the gift market, a user's gifts, a single gift of either
 * gift type, an unpack dialog and a stream gift chooser. Most calls take a statSource string, and
 * the chooser's pick comes back as a Maybe looked up by tag.
 */
package drug.vokrug.gift

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Maybe

interface IGiftsNavigator {
    fun showGiftMarket(activity: FragmentActivity, statSource: String)

    fun showGiftUnpackDialog(activity: FragmentActivity, giftId: Long, message: String, userId: Long)

    fun showGiftMarket(activity: FragmentActivity, userId: Long, statSource: String)

    fun showUserGifts(activity: FragmentActivity, userId: Long, statSource: String)

    fun showUserGift(fragmentManager: FragmentManager, userGift: UserGift, statSource: String)
    fun showUserGift(fragmentManager: FragmentManager, userGift: ExtendedUserGift, statSource: String)

    fun showChooseStreamGift(fragmentManager: FragmentManager, tag: String): Maybe<StreamAvailableGift>
    fun getChooseStreamGiftResult(fragmentManager: FragmentManager, tag: String): Maybe<StreamAvailableGift>
}
