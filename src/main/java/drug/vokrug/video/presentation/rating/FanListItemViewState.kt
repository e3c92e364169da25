/*
 * Display state for one fan row: prepared texts, resource ids, visibility values and friend button
 * callbacks. It identifies itself to the delegate adapter for diffing.
 */
package drug.vokrug.video.presentation.rating

import android.text.SpannableString
import android.view.View
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User

class FanListItemViewState(
    val user: User,
    val nick: SpannableString?,
    val showVip: Boolean,
    val place: Int,
    val placeText: String,
    val debitInfoText: String,
    val diamondsContributionText: String,
    val coinsContributionText: String,
    val bgDrawable: Int,
    val nickColorAttr: Int,
    val placeColorAttr: Int,
    val addFriendBtnVisibility: Int,
    val removeFriendBtnVisibility: Int,
    val addFriendBtnAction: (View, View) -> Unit,
    val removeFriendBtnAction: () -> Unit
) : IComparableItem {
    /**
     * Identity is the user id, so a fan who moves to another place is treated as the same item.
     */
    override fun id(): Any {
        return user.userId
    }

    override fun content(): Int {
        // Sums the truncated user id, both contribution text hashes and place times 32, wrapping
        // on overflow. Example: userId 5 at place 2 gives 5 + 64 plus the hashes. Changes to nick
        // or button visibility don't alter it.
        return user.userId.toInt() + coinsContributionText.hashCode() + diamondsContributionText.hashCode() + place * 32
    }

    override fun type(): Any {
        return FanListItemViewState::class
    }
}
