/*
 * Sends a text message to a chat peer through the server command MSG_SENDING and turns the reply
 * into a SendMessageAnswer. The reply is parsed by parseMessageAnswer, and only a SUCCESS state
 * yields a copy of the message carrying the server's id and timestamp. Request errors do not reach
 * the caller as errors: a timeout becomes TIMEOUT and any other failure becomes ERROR.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.parseMessageAnswer
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TextMessagesServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource
) : ITextMessagesServerDataSource {

    val compositeDisposable = CompositeDisposable()

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable for later additions.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }

    companion object {

        /**
         * Command id passed as the first argument to serverDataSource.request.
         */
        const val MSG_SENDING = 8
    }

    /**
     * If the request completes empty, the Maybe completes empty and no answer is produced.
     */
    override fun sendNewTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean): Maybe<SendMessageAnswer> {
        return serverDataSource.request(
                        MSG_SENDING,
                        peer.serverParam(),
                        message.text,
                        message.time,
                        null,
                        toTop
                )
                .map(::parseMessageAnswer)
                .map { parseAnswerState ->
                    val sendingMessageState = parseAnswerState.sendingMessageState
                    val messageState = when(sendingMessageState) {
                        // For example, a reply with messageId 42 returns the same text with id 42
                        // and the server's time replacing the local time.
                        SendingMessageState.State.SUCCESS -> message.copy(
                                id = parseAnswerState.messageId,
                                time = parseAnswerState.timestamp
                        )
                        else -> null
                    }
                    // The type is SUCCESS whenever the server answered, even if state reports
                    // a failure. Callers read state for the real outcome.
                    SendMessageAnswer(
                            result = AnswerType.SUCCESS,
                            peer = peer,
                            initialMessage = message,
                            message = messageState,
                            state = parseAnswerState.sendingMessageState,
                            chatId = parseAnswerState.chatId,
                            toTop = toTop
                    )
                }
                .onErrorReturn { throwable ->
                    val answerType = if (throwable is DgvgCommandTimeoutException) {
                        // A timeout is kept apart from other failures so callers can treat the two
                        // cases differently.
                        AnswerType.TIMEOUT
                    } else {
                        AnswerType.ERROR
                    }
                    // Error answers carry no message, state or chatId; only the original message,
                    // the peer and toTop are set.
                    SendMessageAnswer(
                            result = answerType,
                            peer = peer,
                            initialMessage = message,
                            toTop = toTop
                    )
                }
    }
}
