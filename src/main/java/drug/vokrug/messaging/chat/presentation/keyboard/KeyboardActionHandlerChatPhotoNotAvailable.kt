/*
 * Handles the chat keyboard action of type CHAT_PHOTO_NOT_AVAILABLE by opening a matching overlay.
 * The constructor arguments other than the message panel are kept only to be handed to that
 * overlay.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.ICommonNavigator
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IFriendsUseCases

class KeyboardActionHandlerChatPhotoNotAvailable(messagePanel: MessagePanel, private val privacyState: Privacy.State, private val userId: Long?,
        private val accountUseCases: IAccountUseCases, private val friendsUseCases: IFriendsUseCases,
        private val commonNavigator: ICommonNavigator) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_PHOTO_NOT_AVAILABLE

    /**
     * A new overlay is built on every call from the values given at construction, then shown, and
     * the shown overlay is returned to the caller.
     */
    override fun showKeyboardOverlay(): IKeyboardOverlay =
            KeyboardOverlayChatPhotoNotAvailable(
                    messagePanel,
                    privacyState,
                    userId,
                    accountUseCases,
                    friendsUseCases,
                    commonNavigator
            )
                    .show()
}
