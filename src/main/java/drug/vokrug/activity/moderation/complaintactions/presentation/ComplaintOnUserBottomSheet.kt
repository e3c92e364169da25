/*
 * Bottom sheet for choosing why to report a user. It supplies the caption and four text items, and
 * each item carries a ComplaintBSAction for its reason. Each label key ends in the category code
 * that ComplaintActions sends for that reason.
 */
package drug.vokrug.activity.moderation.complaintactions.presentation

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintReason
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

// выбор причины жалобы на пользователя
class ComplaintOnUserBottomSheet(ctx: Context) :
    CallbackBasedActionListBottomSheet<ComplaintBSAction>(ctx) {


    override fun getCaption(): String = L10n.localize("profile_complaint_info")

    /**
     * Same order and keys as the sheet built in complaintOnUser: Ads, Fraud, DrugsAds,
     * ObsceneContent.
     */
    override fun getItems(): List<BSActionItem<ComplaintBSAction>> = listOf(
        getItem("complain_category_0", ComplaintReason.Ads),
        getItem("complain_category_5", ComplaintReason.Fraud),
        getItem("complain_category_2", ComplaintReason.DrugsAds),
        getItem("complain_category_3", ComplaintReason.ObsceneContent)
    )

    /**
     * Builds a new action for each item and localizes the label when getItems is called.
     */
    private fun getItem(key: String, reason: ComplaintReason): TextBSActionItem<ComplaintBSAction> =
        TextBSActionItem(ComplaintBSAction(reason), L10n.localize(key))
}
