package drug.vokrug.activity.moderation.complaintactions.presentation

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ComplaintOnPhotoBottomSheet(context: Context) :
    CallbackBasedActionListBottomSheet<ComplaintOnPhotoBSAction>(context) {
// выбор причины жалобы на фото
    override fun getCaption(): String = L10n.localize("profile_complaint_info")

    /**
     * All eight actions in id order, each key suffix equal to the action id, e.g.
     * complain_category_5 for Fraud, id 5, but for NoReason (id 7), which reads complain_category_8
     * as on the commentator sheet (complain_category_7 is the streamer sheet's Violence).
     */
    override fun getItems(): List<BSActionItem<ComplaintOnPhotoBSAction>> =
        listOf(
            getItem("complain_category_0", ComplaintOnPhotoBSAction.Ads),
            getItem("complain_category_1", ComplaintOnPhotoBSAction.Abuse),
            getItem("complain_category_2", ComplaintOnPhotoBSAction.Drugs),
            getItem("complain_category_3", ComplaintOnPhotoBSAction.Porn),
            getItem("complain_category_4", ComplaintOnPhotoBSAction.Other),
            getItem("complain_category_5", ComplaintOnPhotoBSAction.Fraud),
            getItem("complain_category_6", ComplaintOnPhotoBSAction.HasTelephoneAddress),
            getItem("complain_category_8", ComplaintOnPhotoBSAction.NoReason)
        )

    /**
     * Pairs an action with its label. Localization runs on every getItems call.
     */
    fun getItem(
        key: String,
        action: ComplaintOnPhotoBSAction
    ): TextBSActionItem<ComplaintOnPhotoBSAction> =
        TextBSActionItem(action, L10n.localize(key))
}
