/*
 * Handles the CHAT_AUDIO_NOT_AVAILABLE keyboard action. Its only job is to open a
 * KeyboardOverlayChatAudioNotAvailable built from the stored privacy state, the peer id, the
 * account and friends use cases, and the navigator.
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

class KeyboardActionHandlerChatAudioNotAvailable(
    messagePanel: MessagePanel,
    private val privacyState: Privacy.State,
    private val userId: Long?,
    private val accountUseCases: IAccountUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val commonNavigator: ICommonNavigator
) : KeyboardActionHandlerBase(messagePanel) {
    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_AUDIO_NOT_AVAILABLE

    /**
     * Each call shows a new overlay. userId is nullable and is passed through unchanged. Unlike
     * the audio handler, this handler does not hand itself to the overlay.
     */
    override fun showKeyboardOverlay(): IKeyboardOverlay =
            KeyboardOverlayChatAudioNotAvailable(
                messagePanel,
                privacyState,
                userId,
                accountUseCases,
                friendsUseCases,
                commonNavigator
            ).show()
}
