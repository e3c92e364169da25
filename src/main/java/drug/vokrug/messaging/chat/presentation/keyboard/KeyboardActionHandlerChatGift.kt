/*
 * Handles the CHAT_GIFT keyboard action for one userId. Each gift overlay it shows forwards its
 * actions into a shared processor. Subscribers to actionFlow receive (action, optional id) pairs
 * for the lifetime of the handler, however many overlays are opened.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.billing.IBilling
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class KeyboardActionHandlerChatGift(
    messagePanel: MessagePanel,
    private val userId: Long,
    private val userUseCases: IUserUseCases,
    private val billing: IBilling
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_GIFT

    private val compositeDisposable = CompositeDisposable()

    /**
     * Hot and non-replaying: only subscribers already attached to actionFlow receive a pair.
     */
    private val actionProcessor = PublishProcessor.create<Pair<KeyboardOverlayChatGiftActions, Long?>>()
    val actionFlow: Flowable<Pair<KeyboardOverlayChatGiftActions, Long?>> get() = actionProcessor

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayChatGift(messagePanel, userId, userUseCases, billing).apply {
            // Each overlay shown adds one subscription to compositeDisposable. Stream errors go to
            // handleThrowable rather than into actionProcessor.
            actionFlow
                .subscribe(actionProcessor::onNext, ::handleThrowable)
                .storeToComposite(compositeDisposable)
        }.show()
    }
}
