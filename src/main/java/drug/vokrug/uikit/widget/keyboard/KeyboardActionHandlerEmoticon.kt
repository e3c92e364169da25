/*
 * Emoticon action: each call to showKeyboardOverlay builds and shows a new emoticon overlay, and
 * adding the handler attaches a smiles text watcher to the panel's input.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.emoticon.ISmilesComponent

class KeyboardActionHandlerEmoticon(messagePanel: MessagePanel,
                                    private val smilesComponent: ISmilesComponent) : KeyboardActionHandlerBase(
    messagePanel
) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.EMOTICON

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayChatEmoticon(messagePanel, smilesComponent).show()
    }

    override fun onAdded() {
        // If the panel has no input yet, the watcher is not attached and later adds are not
        // retried here.
        messagePanel.input?.addTextChangedListener(SmilesTextWatcher(smilesComponent, messagePanel.input))
    }
}
