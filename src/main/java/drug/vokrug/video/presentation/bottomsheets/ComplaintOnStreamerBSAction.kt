/*
 * Lists the complaint reasons offered against a streamer as singletons with fixed Int ids, unlike
 * the Long ids of the commentator set.
 */
package drug.vokrug.video.presentation.bottomsheets

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Ids are not contiguous: 4, 6 and 7 are absent, and Violence uses 8.
 */
sealed class ComplaintOnStreamerBSAction(@JvmField val id: Int): ModalAction {
    object Ads : ComplaintOnStreamerBSAction(0)
    object Abuse : ComplaintOnStreamerBSAction(1)
    object Drugs : ComplaintOnStreamerBSAction(2)
    object Porn : ComplaintOnStreamerBSAction(3)
    object Fraud : ComplaintOnStreamerBSAction(5)
    object Violence : ComplaintOnStreamerBSAction(8)
}
