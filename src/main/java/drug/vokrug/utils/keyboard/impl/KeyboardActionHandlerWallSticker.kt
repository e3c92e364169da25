/*
 * Keyboard action handler of type WALL_STICKER that shows a KeyboardOverlayWallSticker over the
 * message panel and passes along the callback it was given.
 */
package drug.vokrug.utils.keyboard.impl

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayWallSticker

class KeyboardActionHandlerWallSticker(messagePanel: MessagePanel,
                                private val callback: KeyboardOverlayWallSticker.IKeyboardOverlayWallStickerCallback)
    : KeyboardActionHandlerBase(messagePanel) {

    override val type get() = KeyboardActionType.WALL_STICKER

    /**
     * A new overlay is created and shown on each call, and every one gets the same callback
     * instance from the constructor.
     */
    override fun showKeyboardOverlay(): IKeyboardOverlay = KeyboardOverlayWallSticker(messagePanel, callback).show()

}
