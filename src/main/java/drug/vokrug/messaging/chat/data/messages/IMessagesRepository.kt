/*
 * Declares the message side of the chat layer: per-peer Flowables of messages, chat events and
 * paging state, and send calls that mostly return Maybe<SendingMessageState>. Text messages take a
 * separate path: sendTextMessage records a local unsent copy, sendToServer performs the network
 * send, and updateLocalMessage rewrites the stored answer state of that copy. connectPeerMaps
 * merges state kept under a temporary id into the real chat id.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatState
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface IMessagesRepository {
    fun allEvents(): Flowable<IConversationEvent>
    fun chatState(companion: ChatPeer): Flowable<ChatState>
    /**
     * Pairs the last message by time (null when the list is empty) with the peer's hasMore flag.
     */
    fun getLastMessageWithHasMore(chatId: ChatPeer): Flowable<Pair<IMessage?, Boolean>>
    fun getMessagesWithHasMore(chatId: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>
    fun messages(peer: ChatPeer): Flowable<List<IMessage>>
    fun chatEvents(companion: ChatPeer): Flowable<List<IChatEvent>>
    /**
     * Uses the smallest local message id, clamped to 0, as the cursor; the overload below takes an
     * explicit message id instead.
     */
    fun requestMessages(peer: ChatPeer, count: Long)
    fun requestMessages(peer: ChatPeer, messageId: Long, count: Long)
    fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendingMessageState>
    fun sendTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean)
    fun updateLocalMessage(message: TextMessage, peer: ChatPeer, answerType: AnswerType, toTop: Boolean): Maybe<Long>
    /**
     * toTop defaults to false, so a plain send needs only the message and the peer.
     */
    fun sendToServer(message: TextMessage, peer: ChatPeer, toTop: Boolean = false): Completable
    fun getSentMessageAnswerFlow(): Flowable<SendMessageAnswer>
    /**
     * Maps a sent message's initial id to the id of the message returned in its send answer.
     */
    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>
    fun messagesList(peer: ChatPeer): List<IMessage>
    fun currentMessageCount(peer: ChatPeer): Int
    fun getNewestMessageId(peer: ChatPeer): Long
    fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean>
    fun getVipOffer(peer: ChatPeer): Flowable<Boolean>
    fun setUpVipOffer(peer: ChatPeer, position: Long)
    /**
     * Emits event as a local event only when condition holds for the peer's current chat-event
     * list.
     */
    fun newConditionalEvent(peer: ChatPeer, event: IChatEvent, condition: (events: List<IChatEvent>) -> Boolean)
    fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isStar: Boolean
    ): Maybe<SendingMessageState>
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>
    fun sendShareStreamMessage(peer: ChatPeer, streamerId: Long, ttl: Long): Maybe<SendingMessageState>
    fun deleteUnsentMessage(peer: ChatPeer, message: IMessage)
    fun setMessage(peer: ChatPeer, message: IMessage)
    fun markMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>
    fun confirmMessageReceiving(messageIds: Map<Long, Long>)
    /**
     * Replaces the peer's ChatState outright, which is what isFullChat and the has-more streams
     * read.
     */
    fun setHasMore(chatPeer: ChatPeer, hasMore: Boolean)
    fun removeMessages(peer: ChatPeer, messages: List<IMessage>)
    fun getSavedMessageText(companion: Chat): String
    fun saveMessageText(companion: Chat, currentText: String): Single<Boolean>
    fun deleteHistory(peer: ChatPeer)
    fun messageCreatingStateChange(companion: Long, state: CreatingMessageState)
    fun unblockMedia(chatId: ChatPeer)
    fun replaceMessage(chatId: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)
    fun getUnsentMessages(userId: Long): Single<List<UnsentTextMessage>>
    fun getUnsentMessagesFlow(userId: Long): Flowable<List<UnsentTextMessage>>
    fun dropLocalMessage(messageId: Long)
    /**
     * True only once the peer's ChatState reports no more history; a peer with no state counts as
     * not full.
     */
    fun isFullChat(chatId: ChatPeer): Boolean
    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun sendInternalMessage(peer: ChatPeer, internalMessage: IMessage)
    /**
     * Pushes an event into the same stream allEvents exposes, next to server events.
     */
    fun generateLocalEvent(event: IConversationEvent)
    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>
    /**
     * Only successful answers are applied; their messages are merged and their hasMore becomes the
     * peer's ChatState.
     */
    fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer)
    fun destroy()
}
