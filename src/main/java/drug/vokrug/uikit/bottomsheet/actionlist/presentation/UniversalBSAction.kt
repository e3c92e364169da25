/*
 * Identifies a chosen row of the universal action list by its position in the item list.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

data class UniversalBSAction(val id: Int): ModalAction
