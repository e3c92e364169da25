package drug.vokrug.activity.moderation.complaintactions.presentation

import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintReason
import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Modal action that carries a ComplaintReason. As a data class, two actions with the same reason
 * are equal.
 */
data class ComplaintBSAction(val reason: ComplaintReason) : ModalAction
