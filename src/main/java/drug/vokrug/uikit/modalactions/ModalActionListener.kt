/*
 * A single-method callback through which a selected ModalAction is reported.
 */
package drug.vokrug.uikit.modalactions

import drug.vokrug.uikit.modalactions.model.ModalAction

interface ModalActionListener {
    fun onActionSelected(action: ModalAction)
}
