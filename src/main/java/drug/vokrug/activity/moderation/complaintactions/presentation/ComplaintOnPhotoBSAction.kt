package drug.vokrug.activity.moderation.complaintactions.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Each id is a complaint category code. The photo sheet uses key complain_category_N for the
 * action with id N, and complain_category_8 for NoReason (id 7).
 */
sealed class ComplaintOnPhotoBSAction(@JvmField val id: Long) : ModalAction {
    object Ads : ComplaintOnPhotoBSAction(0)
    object Abuse : ComplaintOnPhotoBSAction(1)
    object Drugs : ComplaintOnPhotoBSAction(2)
    object Porn : ComplaintOnPhotoBSAction(3)
    object Other : ComplaintOnPhotoBSAction(4)
    object Fraud : ComplaintOnPhotoBSAction(5)
    object HasTelephoneAddress : ComplaintOnPhotoBSAction(6)
    object NoReason : ComplaintOnPhotoBSAction(7)
}
