/*
 * Builds the bottom sheet of commentator complaint reasons. getItems pairs each
 * ComplaintOnCommentatorBSAction with a label that L10n localizes from a key, and getCaption
 * supplies a localized heading. Both methods override the CallbackBasedActionListBottomSheet base.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ComplaintOnCommentatorBottomSheet(context: Context): CallbackBasedActionListBottomSheet<ComplaintOnCommentatorBSAction>(context) {

    override fun getItems(): List<BSActionItem<ComplaintOnCommentatorBSAction>> {
        // Items are returned in this order. Keys follow the action ids except for NoReason, whose
        // id 7 is paired with the key complain_category_8, so code cannot assume that key number
        // and id are equal.
        return listOf(
            getItem("complain_category_0", ComplaintOnCommentatorBSAction.Ads),
            getItem("complain_category_1", ComplaintOnCommentatorBSAction.Abuse),
            getItem("complain_category_2", ComplaintOnCommentatorBSAction.Drugs),
            getItem("complain_category_3", ComplaintOnCommentatorBSAction.Porn),
            getItem("complain_category_4", ComplaintOnCommentatorBSAction.Other),
            getItem("complain_category_5", ComplaintOnCommentatorBSAction.Fraud),
            getItem("complain_category_6", ComplaintOnCommentatorBSAction.HasTelephoneAddress),
            getItem("complain_category_8", ComplaintOnCommentatorBSAction.NoReason),
        )
    }

    /**
     * Wraps the action with the text L10n.localize returns for the key, so the label follows the
     * current localization while the action object stays the same.
     */
    fun getItem(key: String, action: ComplaintOnCommentatorBSAction): TextBSActionItem<ComplaintOnCommentatorBSAction> {
        return TextBSActionItem(action, L10n.localize(key))
    }

    override fun getCaption(): String {
        return L10n.localize("profile_complaint_info")
    }
}
