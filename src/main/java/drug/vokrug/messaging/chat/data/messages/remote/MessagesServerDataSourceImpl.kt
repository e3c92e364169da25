/*
 * Implements the chat's server side: it sends stickers, votes, presents and shared streams, loads
 * message history, marks chats read, confirms receipt, deletes history and reports typing, each
 * through a numbered server command. Outgoing messages go through sendNewMessage. It builds a
 * local message from a fake id, the current user and the server time, sends the request, and on
 * success builds a copy that carries the server's id. History loads are fire-and-forget: every
 * result, timeout or error is pushed to a PublishProcessor that getMessagesListAnswer exposes,
 * while activeRequests blocks a repeat of a request that is still running. History subscriptions
 * are held in compositeDisposable until destroy clears them.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.parseEvent
import drug.vokrug.messaging.chat.data.parseMessage
import drug.vokrug.messaging.chat.data.parseMessageAnswer
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.StreamingTypes

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

/**
 * One instance lives per user scope, so activeRequests and the answer processor are shared by all
 * callers within that scope.
 */
@UserScope
class MessagesServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val fakeIdUseCases: IFakeIdUseCases,
        private val timeUseCases: IDateTimeUseCases,
        private val paidMessagesServerDataSource: IPaidMessagesServerDataSource,
        private val userUseCases: IUserUseCases
): IMessagesServerDataSource {

    /**
     * Numeric command codes passed as the first argument to serverDataSource; each code here is
     * used by exactly one method.
     */
    companion object {
        private const val SEND_STICKER = 128
        private const val CHAT_RECEIVE_EVENT = 142
        private const val CHAT_RECEIVED = 151
        private const val CHAT_READ = 152
        private const val MESSAGES_HISTORY = 12
        private const val CHAT_SEND_TYPING_EVENT = 147
        private const val SHARE_STREAM = 221
        private const val DELETE_CHAT_HISTORY = 123
    }

    /**
     * A PublishProcessor gives subscribers only the answers emitted after they subscribe, so a
     * history answer emitted with no subscriber is lost.
     */
    private val messagesListAnswerProcessor = PublishProcessor.create<RequestMessagesListAnswer>()
    val compositeDisposable = CompositeDisposable()
    /**
     * Used as a set, with key and value the same object, so the contains check in requestMessages,
     * which on ConcurrentHashMap tests values, still finds a pending request; it relies on
     * MessageHistoryRequest equality.
     */
    private val activeRequests = ConcurrentHashMap<MessageHistoryRequest, MessageHistoryRequest>()

    private fun <T: IMessage> sendNewMessage(
        peer: ChatPeer,
        messageCreator: (Long, Long, Long) -> T,
        messageUpdate: (T, Long, Long) -> T,
        requestCreator: (T) -> Maybe<Array<Any>>,
        parseAnswer: (Array<Any>) -> ParseMessageState
    ): Maybe<SendMessageAnswer> {
        // The message is created as soon as sendNewMessage is called, not on subscription, so its
        // fake id and time are fixed even if the Maybe is subscribed later or more than once.
        val message = messageCreator(fakeIdUseCases.getId(), userUseCases.getCurrentUserId(), timeUseCases.getServerTime())
        // ParseMessageState is destructured by position into state, chatId, messageId and
        // timestamp, so the order of its components matters here.
        return requestCreator(message)
            .map { parseAnswer(it) }
            .map { (state, chatId, messageId, timestamp) ->
                val updateMessage = if (state == SendingMessageState.State.SUCCESS) {
                    // Only a successful send yields an updated message with the server's id; for
                    // any other state updateMessage is null and only the original message is
                    // returned.
                    messageUpdate.invoke(message, messageId, timestamp)
                } else {
                    null
                }
                // AnswerType.SUCCESS means only that the server answered; whether the send itself
                // succeeded is carried in state.
                SendMessageAnswer(AnswerType.SUCCESS, peer, message, updateMessage, state, chatId, false)
            }

    }

    override fun destroy() {
        // clear disposes any history request still in flight, so its answer is never emitted, and
        // the composite stays usable for later requests.
        compositeDisposable.clear()
    }

    override fun listenChatsEvents(lastMessageIdGetter: (ChatPeer) -> Long): Flowable<IConversationEvent> {
        // parseEvent can turn one payload into several events; flatMap emits them one by one, and
        // the server time is read again for each payload.
        return serverDataSource.listen(CHAT_RECEIVE_EVENT)
                .map { parseEvent(it, timeUseCases.getServerTime(), lastMessageIdGetter, userUseCases) }
                .flatMap { Flowable.fromIterable(it) }
    }

    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) {
        // Each entry becomes a two-element array; for example {10 to 55, 11 to 60} is sent as
        // [[10, 55], [11, 60]], and an empty map sends an empty array.
        serverDataSource.requestWithIgnoreResult(
                CHAT_RECEIVED,
                receivedMessages
                        .map { Pair(it.key, it.value) }
                        .map { it.toList() }
                        .map { it.toTypedArray() }
                        .toTypedArray()
        )
    }

    override fun deleteHistory(chatId: Long, newestMessageId: Long) {
        // A non-positive id means there is nothing to delete, so no request is sent.
        if (newestMessageId <= 0) return
        serverDataSource.requestWithIgnoreResult(
                DELETE_CHAT_HISTORY,
                listOf(chatId, newestMessageId).toTypedArray()
        )
    }

    override fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>{
        // The same guard as in deleteHistory, but here the caller gets ERROR without any request
        // being sent.
        if (messageId <= 0) return Maybe.just(AnswerType.ERROR to false)
        // The first element of the answer is cast to Boolean; an empty answer gives false.
        return serverDataSource.request(
                CHAT_READ,
                listOf(chatId, messageId).toTypedArray()
        ).map { AnswerType.SUCCESS to if (it.isNotEmpty()) it[0] as Boolean else false }
        .onErrorReturn {
            // Only DgvgRemoteException maps to ERROR; every other failure, not just a command
            // timeout, is reported as TIMEOUT.
            if (it is DgvgRemoteException) {
                AnswerType.ERROR to false
            } else {
                AnswerType.TIMEOUT to false
            }
        }
    }

    override fun requestMessages(historyRequest: MessageHistoryRequest, count: Long) {
        // A repeat of a request that is still pending is ignored, and its caller gets the first
        // request's answer from the processor.
        if (activeRequests.contains(historyRequest)) return

        activeRequests[historyRequest] = historyRequest
        val conversationId = historyRequest.peer
        val messageId = historyRequest.messageId
        compositeDisposable.add(serverDataSource.request(MESSAGES_HISTORY, arrayOf(count, messageId, conversationId.type.code.toLong(), conversationId.id)).subscribe(
                {
                    // The first element is an array whose second entry is the flag passed on as
                    // lastMessageId (the answer's hasMore).
                    val lastMessageId = (it[0] as Array<*>)[1] as Boolean
                    // The second element holds one collection per message, each parsed by
                    // parseMessage.
                    val collections = it[1] as Array<*>

                    // Each loop pass overwrites watermark, so it ends as the first value of the
                    // last parsed collection; with no messages it stays 0. It is passed on as
                    // chatId.
                    var watermark: Long = 0
                    val list = mutableListOf<IMessage>()
                    collections.forEach {collection ->
                        val pair = parseMessage(collection as ICollection)
                        watermark = pair.first
                        list.add(pair.second)
                    }

                    val answer = RequestMessagesListAnswer(
                            result = AnswerType.SUCCESS,
                            peer = conversationId ,
                            chatId = watermark,
                            messages = list,
                            hasMore = lastMessageId
                    )
                    // Every outcome, including an error, removes the request from activeRequests.
                    messagesListAnswerProcessor.onNext(answer)
                    activeRequests.remove(historyRequest)
                }, { e ->
            if (e is DgvgCommandTimeoutException) {
                val answer = RequestMessagesListAnswer(
                        result = AnswerType.TIMEOUT,
                        peer = conversationId,
                        chatId = 0,
                        hasMore = false
                )
                messagesListAnswerProcessor.onNext(answer)
                activeRequests.remove(historyRequest)
            } else if (e is DgvgRemoteException) {
                // A server-reported error gives the same answer shape, with ERROR.
                val answer = RequestMessagesListAnswer(
                        result = AnswerType.ERROR,
                        peer = conversationId,
                        chatId = 0,
                        hasMore = false
                )
                messagesListAnswerProcessor.onNext(answer)
                activeRequests.remove(historyRequest)
            } else {
                // An unexpected exception is sent to CrashCollector, then reported to listeners as
                // ERROR, just like a remote error.
                CrashCollector.logException(e)
                messagesListAnswerProcessor.onNext(RequestMessagesListAnswer(
                        result = AnswerType.ERROR,
                        peer = conversationId,
                        chatId = 0,
                        hasMore = false
                ))
                activeRequests.remove(historyRequest)
            }
        }))
    }

    /**
     * Only stickers take both the server's message id and its timestamp in the update; the other
     * senders keep the local time.
     */
    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer,
                { id, userId, time -> StickerMessage(id, userId, time, ttl, stickerId) },
                { message, messageId, time -> message.copy(id = messageId, time = time) },
                { message -> serverDataSource.request(SEND_STICKER, peer.serverParam(), arrayOf(stickerId, message.time)) },
                { data -> parseMessageAnswer(data) }
        )
    }

    /**
     * Building and parsing the vote request is delegated to paidMessagesServerDataSource; paidTime
     * != null is passed to the parser as a flag, and paidTime itself goes into the request.
     */
    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer = peer,
                messageCreator = { id, userId, time -> VoteMessage(id, userId, time, ttl, vote) },
                messageUpdate = { message, messageId, _ -> message.copy(id = messageId) },
                requestCreator = { paidMessagesServerDataSource.getVoteRequest(peer.id, vote, paidTime, isFreeAction) },
                parseAnswer = { dataFromServer -> paidMessagesServerDataSource.voteParser(dataFromServer, peer.id, vote, source, paidTime != null)}
        )
    }

    /**
     * Works like sendVoteMessage, with the present id and text in the request; source goes only to
     * the parser.
     */
    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer = peer,
                messageCreator = { id, userId, time -> PresentMessage(id, userId, time, ttl, presentId , text) },
                messageUpdate = { message, messageId, _ -> message.copy(id = messageId) },
                requestCreator = { paidMessagesServerDataSource.getPresentRequest(peer.id, presentId , text, paidTime, isFreeAction) },
                parseAnswer = { dataFromServer -> paidMessagesServerDataSource.presentParser(dataFromServer, peer.id, presentId , source, paidTime != null)}
        )
    }

    /**
     * The request sends the message's locally taken server time together with the stream id; the
     * update keeps that time and changes only the id.
     */
    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer,
                { id, userId, time -> VideoStreamMessage(id, userId, time, ttl, videoStreamId, null, true, StreamingTypes.PUBLIC) },
                { message, messageId, _ -> message.copy(id = messageId) },
                { message -> serverDataSource.request(SHARE_STREAM, peer.serverParam(), arrayOf(message.time, videoStreamId)) },
                { data -> parseMessageAnswer(data) }
        )
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> {
        // The processor itself is returned, typed as Flowable, so all subscribers share one hot
        // stream of history answers.
        return messagesListAnswerProcessor
    }

    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) {
        // Typing state is sent with the chat id, the creating flag and the type code as a Long; no
        // answer is awaited.
        serverDataSource.requestWithIgnoreResult(
                CHAT_SEND_TYPING_EVENT,
                chatId,
                creatingMessageState.creating,
                creatingMessageState.type.code.toLong())
    }
}
