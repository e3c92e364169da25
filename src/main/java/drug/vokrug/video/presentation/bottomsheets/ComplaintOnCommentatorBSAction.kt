/*
 * Lists the complaint reasons offered against a commentator, each a singleton object carrying a
 * fixed Long id.
 */
package drug.vokrug.video.presentation.bottomsheets

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ComplaintOnCommentatorBSAction(@JvmField val id: Long): ModalAction {
    object Ads : ComplaintOnCommentatorBSAction(0)
    object Abuse : ComplaintOnCommentatorBSAction(1)
    object Drugs : ComplaintOnCommentatorBSAction(2)
    object Porn : ComplaintOnCommentatorBSAction(3)
    object Other : ComplaintOnCommentatorBSAction(4)
    object Fraud : ComplaintOnCommentatorBSAction(5)
    object HasTelephoneAddress : ComplaintOnCommentatorBSAction(6)
    object NoReason : ComplaintOnCommentatorBSAction(7)
}
