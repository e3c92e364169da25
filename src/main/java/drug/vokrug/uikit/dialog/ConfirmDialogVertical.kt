/*
 * Reuses all of ConfirmDialog's behaviour and only inflates a vertical layout.
 */
package drug.vokrug.uikit.dialog

import drug.vokrug.uikit.R

class ConfirmDialogVertical : ConfirmDialog() {
    override val layout: Int get() = R.layout.dialog_confirm_vertical
}
