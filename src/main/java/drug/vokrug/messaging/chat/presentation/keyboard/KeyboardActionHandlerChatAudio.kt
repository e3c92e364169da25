/*
 * Handles the CHAT_AUDIO keyboard action. When asked for its overlay, it builds a
 * KeyboardOverlayChatAudio from the message panel, the audio config, the callback, the navigator
 * and the text use cases. It passes itself to the overlay as the handler.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.ICommonNavigator
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel

class KeyboardActionHandlerChatAudio(
    messagePanel: MessagePanel,
    private val audioConfig: AudioMessageConfig,
    private val callback: KeyboardOverlayChatAudio.Callback,
    private val commonNavigator: ICommonNavigator,
    private val textUseCases: ITextUseCases
) : KeyboardActionHandlerBase(messagePanel) {
    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_AUDIO

    /**
     * Each call creates and shows a new overlay and returns it. No instance is cached between
     * calls.
     */
    override fun showKeyboardOverlay(): IKeyboardOverlay =
            KeyboardOverlayChatAudio(messagePanel, this, audioConfig, callback, commonNavigator, textUseCases).show()
}
