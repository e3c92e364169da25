/*
 * Sends complaints about a user. complaintOnUser shows a sheet with four categories. When one is
 * picked, it sends ProfileComplaintCommand with the item id as the category code and shows a
 * confirmation toast. onComplaintActionSelected does the same for a ComplaintBSAction by mapping
 * each reason to the same codes the sheet items carry.
 */
package drug.vokrug.activity.moderation.complaintactions.domain

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintBSAction
import drug.vokrug.system.command.ProfileComplaintCommand
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet
import drug.vokrug.utils.DialogBuilder

object ComplaintActions {

    @JvmStatic
    @JvmName("complaintOnUser")
    fun complaintOnUser(context: Context, userId: Long) {
        // Each item id is the complaint category code that gets sent, and its label key ends in
        // that code. The order 0, 5, 2, 3 is only the display order.
        val items: Array<ActionListBottomSheet.BottomSheetActionItem> = arrayOf(
            ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("complain_category_0")),
            ActionListBottomSheet.BottomSheetActionItem(5, L10n.localize("complain_category_5")),
            ActionListBottomSheet.BottomSheetActionItem(2, L10n.localize("complain_category_2")),
            ActionListBottomSheet.BottomSheetActionItem(3, L10n.localize("complain_category_3"))
        )
        // The id is widened to Long for the command, and the toast appears right after sending,
        // without waiting for any reply.
        ActionListBottomSheet.create(context, L10n.localize("profile_complaint_info"), items) { item -> ProfileComplaintCommand(userId, item.id.toLong()).send()
            DialogBuilder.showToastLong(L10n.localize("photos_complaint_sent"))
        }.show()
    }

    private fun onComplaintActionSelected(action: ComplaintBSAction, userId: Long) {
        // This when covers every subclass of the sealed class, so a new reason needs a code here.
        // For example, Fraud maps to 5, the same code as the complain_category_5 item.
        val complaintId: Long = when(action.reason) {
            ComplaintReason.Ads -> 0
            ComplaintReason.Fraud -> 5
            ComplaintReason.DrugsAds -> 2
            ComplaintReason.ObsceneContent -> 3
        }
        ProfileComplaintCommand(userId, complaintId).send()
        DialogBuilder.showToastLong(L10n.localize("photos_complaint_sent"))
    }
}
