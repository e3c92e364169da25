/*
 * Declares the server-facing side of a chat's messages: conversation events, receipt confirmation,
 * history deletion, read marks, history requests, and sending sticker, vote, present and
 * shared-stream messages. Sends return a Maybe of the answer. requestMessages returns nothing, and
 * history results come only through getMessagesListAnswer.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The server side of a chat's messages: history, events, read marks and the non-text messages.
 */
interface IMessagesServerDataSource {
    fun destroy()
    /**
     * The caller supplies the lookup, per peer, of the id of the last message it holds.
     */
    fun listenChatsEvents(lastMessageIdGetter: (ChatPeer) -> Long): Flowable<IConversationEvent>
    fun confirmMessageReceiving(receivedMessages: Map<Long, Long>)
    fun deleteHistory(chatId: Long, newestMessageId: Long)
    fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>
    fun requestMessages(historyRequest: MessageHistoryRequest, count: Long)
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendMessageAnswer>
    /**
     * Only votes and presents take source, a nullable paidTime and isFreeAction; sticker and
     * shared-stream sends take just the peer, an id and a ttl.
     */
    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendMessageAnswer>
    fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendMessageAnswer>
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendMessageAnswer>
    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState)
}
