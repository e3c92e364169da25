/*
 * Declares text-message sending to the server, with each send answered by a Maybe of the server's
 * answer, plus destroy.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage
import io.reactivex.Maybe

/**
 * Sends text messages to the server.
 */
interface ITextMessagesServerDataSource {
    fun destroy()
    fun sendNewTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean): Maybe<SendMessageAnswer>
}
