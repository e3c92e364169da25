/*
 * Defines the moderator block durations as singletons with Int ids 0 to 3. The ids do not equal
 * the hour counts in the names; for example, HOURS_12 has id 1.
 */
package drug.vokrug.video.presentation.bottomsheets

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ModerBlockBSAction(@JvmField val id: Int): ModalAction {
    object HOURS_1 : ModerBlockBSAction(0)
    object HOURS_12 : ModerBlockBSAction(1)
    object HOURS_24 : ModerBlockBSAction(2)
    object FOREVER : ModerBlockBSAction(3)
}
