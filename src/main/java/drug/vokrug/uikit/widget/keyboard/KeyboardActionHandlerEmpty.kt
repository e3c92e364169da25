/*
 * Handler of type EMPTY: each request builds and shows a new KeyboardOverlayEmpty, and it keeps
 * the base's no-op add hook.
 */
package drug.vokrug.uikit.widget.keyboard

class KeyboardActionHandlerEmpty(messagePanel: MessagePanel): KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.EMPTY

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayEmpty(messagePanel).show()
    }
}
