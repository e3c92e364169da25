/*
 * Keyboard action handler of type WALL_RULES that shows a new KeyboardOverlayWallRules over the
 * message panel each time it is asked.
 */
package drug.vokrug.utils.keyboard.impl

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayWallRules

/**
 * themeCode defaults to null and is passed unchanged to every overlay this creates.
 */
class KeyboardActionHandlerWallRules(
        messagePanel: MessagePanel,
        private val themeCode: String? = null
    ) : KeyboardActionHandlerBase(messagePanel) {

    override val type get() = KeyboardActionType.WALL_RULES

    override fun showKeyboardOverlay(): IKeyboardOverlay =
            KeyboardOverlayWallRules(messagePanel, themeCode).show()

}
