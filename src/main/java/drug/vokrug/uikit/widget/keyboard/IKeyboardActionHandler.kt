/*
 * Describes one message-panel action: its type, its overlay, a hook run when it is added, and
 * whether it uses an overlay.
 */
package drug.vokrug.uikit.widget.keyboard

interface IKeyboardActionHandler {
    val type: KeyboardActionType
    fun showKeyboardOverlay(): IKeyboardOverlay
    fun onAdded()
    fun isUsingOverlay(): Boolean
}
