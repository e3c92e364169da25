/*
 * Actions offered for a profile ad, each with a fixed numeric id.
 */
package drug.vokrug.activity.profile

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ProfileAdBSAction(val id: Int) : ModalAction {
    object Edit: ProfileAdBSAction(0)
    object Prolong: ProfileAdBSAction(1)
    object Remove: ProfileAdBSAction(2)
}
