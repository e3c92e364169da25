/*
 * Builds the bottom sheet of streamer complaint reasons by overriding
 * CallbackBasedActionListBottomSheet, returning six localized text items and a localized caption.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ComplaintOnStreamerBottomSheet(ctx: Context): CallbackBasedActionListBottomSheet<ComplaintOnStreamerBSAction>(ctx) {

    override fun getItems(): List<BSActionItem<ComplaintOnStreamerBSAction>> {
        // Keys match the action ids except for Violence, whose id 8 takes the label key
        // complain_category_7. The caption key is the same one the commentator sheet uses.
        return listOf(
            getItem("complain_category_0", ComplaintOnStreamerBSAction.Ads),
            getItem("complain_category_1", ComplaintOnStreamerBSAction.Abuse),
            getItem("complain_category_2", ComplaintOnStreamerBSAction.Drugs),
            getItem("complain_category_3", ComplaintOnStreamerBSAction.Porn),
            getItem("complain_category_5", ComplaintOnStreamerBSAction.Fraud),
            getItem("complain_category_7", ComplaintOnStreamerBSAction.Violence),
        )
    }

    /**
     * This has the same shape as the commentator sheet's getItem but is typed to streamer actions.
     */
    fun getItem(key: String, action: ComplaintOnStreamerBSAction): TextBSActionItem<ComplaintOnStreamerBSAction> {
        return TextBSActionItem(action, L10n.localize(key))
    }

    override fun getCaption(): String {
        return L10n.localize("profile_complaint_info")
    }
}
