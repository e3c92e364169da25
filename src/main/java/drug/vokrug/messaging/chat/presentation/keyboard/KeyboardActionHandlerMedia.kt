/*
 * Handles the MEDIA keyboard action by building a KeyboardOverlayMedia from the message panel,
 * this handler itself, a media callback, and text, user and navigation dependencies. The
 * restriction flag is passed to the overlay and also decides how the overlay is opened.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.ICommonNavigator
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases

class KeyboardActionHandlerMedia(messagePanel: MessagePanel, private val callback: KeyboardOverlayMedia.IKeyboardOverlayMediaCallback,
        private val textUseCases: ITextUseCases, private val userUseCases: IUserUseCases,
        private val commonNavigator: ICommonNavigator, private val isRestricted: Boolean) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.MEDIA

    override fun showKeyboardOverlay(): IKeyboardOverlay =
            KeyboardOverlayMedia(messagePanel, this as IKeyboardActionHandler, callback, textUseCases, userUseCases, commonNavigator, isRestricted)
                .let {
                    // When restricted, the overlay goes straight to takePhoto instead of show.
                    // Either call yields the IKeyboardOverlay that is returned to the caller.
                    if (isRestricted) {
                        it.takePhoto()
                    } else {
                        it.show()
                    }
                }
}
