/*
 * Declares the message operations for chats keyed by ChatPeer. It covers reading messages as
 * snapshots or Flowable streams, sending text, present, vote, sticker and stream-share messages,
 * and marking messages read. It also covers changing local message state and history. Most send
 * methods return a Maybe that yields at most one SendingMessageState. sendNewTextMessage returns
 * nothing, so no result can be observed from that call itself.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Pair

interface IMessagesUseCases {

    /**
     * Returns a plain list at once, while getMessages returns the same element type as a stream.
     */
    fun messagesList(peer: ChatPeer): List<IMessage>

    fun getMessages(peer: ChatPeer): Flowable<List<IMessage>>

    fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer>

    fun getSentMessageStateFlow(peer: ChatPeer): Flowable<SendingMessageState.State>

    /**
     * paidTime may be null; the Maybe yields at most one SendingMessageState and can complete
     * without one.
     */
    fun sendPresentMessage(
        peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendingMessageState>

    fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long, isFreeAction: Boolean): Maybe<SendingMessageState>

    /**
     * Returns nothing, unlike the other send methods, so the caller gets no state from this call.
     */
    fun sendNewTextMessage(peer: ChatPeer, text: String, ttl: Long, toTop: Boolean)

    fun getUnsentMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>>

    fun connectPeerMaps(temporaryId: Long, chatId: Long)

    /**
     * Takes raw chat and message ids rather than a ChatPeer and yields at most one AnswerType and
     * Boolean pair.
     */
    fun sendMarkMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>>

    fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent)

    fun setMessage(peer: ChatPeer, message: IMessage)

    fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>)

    fun getChatHasMore(peer: ChatPeer): Flowable<Boolean>

    /**
     * The message half of the pair is nullable, so consumers must handle a null message next to
     * the Boolean.
     */
    fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>>

    fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>>

    /**
     * Emits maps keyed and valued by Long ids for the given peer.
     */
    fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>>

    fun participantsRemoved(peer: ChatPeer, users: List<Long>)

    fun updateHistory(peer: ChatPeer, messageId: Long)

    fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>>

    fun markChatRead(peer: ChatPeer): Maybe<Boolean>

    fun markMessageAsRead(peer: ChatPeer, messageId: Long)

    fun getSentMessagesFlow(): Flowable<Pair<ChatPeer, IMessage>>

    fun isIncomeMessage(message: IMessage): Boolean

    /**
     * Both the old and the new message may be null.
     */
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)

    fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState)

    fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState>

    fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage)

    fun setChatTitle(peer: ChatPeer, title: String)

    fun deleteHistory(peer: ChatPeer)

    fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean>

    fun getMessageEvents(): Flowable<NewMessageEvent>

    fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean>

    fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean>

    fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean>

    fun allEvents(): Flowable<IConversationEvent>

    fun requestHistory(peer: ChatPeer)

    fun deleteUnsentMessage(peer: ChatPeer, message: TextMessage)

    /**
     * Saving yields a Single<Boolean>, while getSavedMessageText below returns a String
     * synchronously.
     */
    fun saveMessageText(chat: Chat, text: String): Single<Boolean>

    fun getSavedMessageText(chat: Chat): String

    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState>

    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState>

    fun getGhostMessageTTL(): Long

    /**
     * Emits ChatImpressABTestConfig.Type values, the style enum that the A/B config resolves per
     * user.
     */
    fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type>

    fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean>

    fun unblockMedia(peer: ChatPeer)

    fun ensureMinMessagesCount(peer: ChatPeer)

    /**
     * Returns the created IMessage synchronously rather than through a stream.
     */
    fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): IMessage

    fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider>
}
