/*
 * The fixed set of actions in the paid rating bottom sheet, each tagged with its own integer id.
 */
package drug.vokrug.activity.rating

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class PaidRaitingBSAction(val id: Int) : ModalAction {
    object SendGift : PaidRaitingBSAction(0)
    object WallMessage : PaidRaitingBSAction(1)
    object Vote : PaidRaitingBSAction(2)
    object Vip : PaidRaitingBSAction(3)
    object Buy : PaidRaitingBSAction(4)
}
