/*
 * Builds the paid rating action sheet: a localized caption and a list of icon-and-text items, each
 * bound to one PaidRaitingBSAction. Most items come from a localization key and a drawable
 * resource through getItem. The VIP item is built inline because its text is a plural form chosen
 * by the VIP multiplier.
 */
package drug.vokrug.activity.rating

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class PaidRaitingBottomSheet(  private val vipScopeMultiplier: Int,
                               private val ctx: Context) : CallbackBasedActionListBottomSheet<PaidRaitingBSAction>(ctx) {

    override fun getCaption(): String {
        return L10n.localizeHtml("paid_rating_actions_title").toString()
    }

    override fun getItems(): List<BSActionItem<PaidRaitingBSAction>> {
        val list: MutableList<BSActionItem<PaidRaitingBSAction>> = ArrayList()
        list.add(getItem("paid_rating_send_gift_action", PaidRaitingBSAction.SendGift, R.drawable.rating_color_gift))
        // The wall message item is built but not added to the list
        getItem("paid_rating_wall_message_action", PaidRaitingBSAction.WallMessage, R.drawable.rating_color_feed)
        list.add(getItem("paid_rating_vote_action", PaidRaitingBSAction.Vote, R.drawable.rating_color_voice_up))
        // The plural form is picked by vipScopeMultiplier, so a multiplier of 2 selects the
        // wording for the count 2, not a fixed string.
        list.add(IconTextBSActionItem(PaidRaitingBSAction.Vip, L10n.localizePlural("paid_rating_vip_action", vipScopeMultiplier), AppCompatResources.getDrawable(ctx, R.drawable.rating_color_vip)))
        list.add(getItem("paid_rating_buy_rating_action", PaidRaitingBSAction.Buy, R.drawable.rating_color_rating_score))
        return list
    }

    /**
     * Resolves the drawable with the sheet's context through AppCompatResources and pairs it with
     * the localized text and the action that is reported when the item is chosen.
     */
    fun getItem(key: String, action: PaidRaitingBSAction, @DrawableRes imageId: Int): BSActionItem<PaidRaitingBSAction> {
        val drawable = AppCompatResources.getDrawable(ctx, imageId)
        return IconTextBSActionItem(action, L10n.localize(key), drawable)
    }
}
