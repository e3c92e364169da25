/*
 * Handles the CHAT_COMPLIMENT keyboard action. Each overlay it shows has its action stream piped
 * into one shared processor. Outside listeners subscribe once to actionFlow and receive (action,
 * optional string) pairs from every compliment overlay this handler opens.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.billing.IBilling
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class KeyboardActionHandlerChatCompliment(
    messagePanel: MessagePanel,
    private val complimentsUseCases: IComplimentsUseCases,
    private val billing: IBilling
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_COMPLIMENT

    private val compositeDisposable = CompositeDisposable()

    /**
     * A PublishProcessor does not replay. Subscribers to actionFlow see only events emitted after
     * they subscribe.
     */
    private val actionProcessor = PublishProcessor.create<Pair<KeyboardOverlayChatComplimentActions, String?>>()
    val actionFlow: Flowable<Pair<KeyboardOverlayChatComplimentActions, String?>> get() = actionProcessor

    override fun showKeyboardOverlay(): IKeyboardOverlay =
        KeyboardOverlayChatCompliment(messagePanel, complimentsUseCases, billing).apply {
            // Each showKeyboardOverlay call adds one more subscription to compositeDisposable. No
            // error handler is given here.
            getActionFlow().subscribe(actionProcessor::onNext).storeToComposite(compositeDisposable)
        }.show()
}
