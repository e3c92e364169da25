/*
 * Reacts to answers for sent messages from the repository's answer flow. For a text message, a
 * success drops the local copy. Any other result rewrites the local copy with the answer's peer
 * and result. Every answer, text or not, is then passed to answerUserCases.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.storeToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TextMessageAnswerHandlerReactorService @Inject constructor(
        private val repository: IMessagesRepository,
        private val answerUserCases: IMessageAnswerUserCases
) : ReactorService() {

    /**
     * Holds both the answer subscription and each update subscription. Disposing the returned
     * composite cancels updates still in flight.
     */
    private val composite = CompositeDisposable()

    override fun getServiceLoopDisposable(): Disposable {
        repository.getSentMessageAnswerFlow()
                .subscribe({ handleMessageAnswer(it) }, TextMessageAnswerErrorConsumer)
                .storeToComposite(composite)
        return composite
    }

    private fun handleMessageAnswer(answer: SendMessageAnswer) {
        val initialMessage = answer.initialMessage
        if (initialMessage is TextMessage) {
            when (answer.result) {
                AnswerType.SUCCESS -> repository.dropLocalMessage(initialMessage.id)
                else -> updateLocalMessage(initialMessage, answer)
            }
        }
        // Runs after the local handling and also for answers whose initial message is not a
        // TextMessage.
        answerUserCases.processAnswer(answer)
    }

    private fun updateLocalMessage(mess: TextMessage, answer: SendMessageAnswer) {
        // Update errors are logged and then swallowed, so one failed write never reaches the
        // answer loop.
        repository.updateLocalMessage(mess, answer.peer, answer.result, false)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe()
                .storeToComposite(composite)
    }
}
