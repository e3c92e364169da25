/*
 * Callback that pushes ChatMessageToTopState.Prepared into the presenter's
 * messageToTopStateProcessor, whatever Boolean it is invoked with.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState

internal class SendMessageToTopPreparedAction(
    private val presenter: ChatPresenter
) : Function1<Boolean, Unit> {
    override fun invoke(prepared: Boolean) {
        presenter.messageToTopStateProcessor.onNext(ChatMessageToTopState.Prepared)
    }
}
