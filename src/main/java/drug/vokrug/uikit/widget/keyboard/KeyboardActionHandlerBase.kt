/*
 * Base action handler that holds the panel, does nothing when added, and always reports that it
 * uses an overlay.
 */
package drug.vokrug.uikit.widget.keyboard

abstract class KeyboardActionHandlerBase(protected var messagePanel: MessagePanel) : IKeyboardActionHandler {

    override fun onAdded() {}

    override fun isUsingOverlay(): Boolean = true
}
