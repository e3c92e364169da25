/*
 * Declares the conversation operations of the messaging layer. Chat lists, chat metadata and chat
 * actions come back as RxJava Flowable streams. Sending shares and stickers, creating chats and
 * adding participants return a Maybe, which emits at most once. The remaining calls return
 * nothing. Because it extends IDestroyable, an implementation can be released through that
 * interface.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.stats.UnifyStatistics

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Pair

interface IConversationUseCases : IDestroyable {

    fun getMaxParticipantsInChat(): Int
    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun getChatsListWithChats(): Flowable<List<Chat>>

    fun markChatRead(peer: ChatPeer)
    fun markAudioMessageListened(peer: ChatPeer, message: AudioMessage)
    fun markVideoMessageWatched(peer: ChatPeer, message: VideoMessage)

    fun requestMessages(peer: ChatPeer)
    fun addSystemUserMessage(texts: List<String>)

    fun sendTextMessage(peer: ChatPeer, text: String, source: String, toTop: Boolean)
    fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long): Maybe<SendingMessageState>
    fun sendStickerMessage(peer: ChatPeer, stickerId: Long, source: String): Maybe<SendingMessageState>
    fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?)
    /**
     * The peer is nullable here and in the following removal, leave, participant and pin calls, so
     * callers may pass null.
     */
    fun closeChat(peer: ChatPeer?, deleteHistory: Boolean)
    fun deleteHistory(peer: ChatPeer?, closeChat: Boolean)

    fun leaveChat(peer: ChatPeer?)

    /**
     * The Maybe emits a Boolean paired with the ChatPeer, or it may complete empty.
     */
    fun createChat(usersIds: List<Long>): Maybe<Pair<Boolean, ChatPeer>>
    fun setChatTitle(peer: ChatPeer, title: String)

    fun addChatParticipants(peer: ChatPeer?, usersIds: List<Long>): Maybe<Boolean>
    fun removeChatParticipants(peer: ChatPeer?, usersIds: List<Long>)

    /**
     * The text parameter defaults to an empty string and isFreeAction to false, so callers may
     * pass only the user, the gift and the source.
     */
    fun getSendGiftPurchaseExecutor(
            userId: Long,
            giftId: Long,
            source: String,
            text: String = "",
            isFreeAction: Boolean = false
    ): IPurchaseExecutor

    /**
     * This uses the same defaults as the gift executor but takes a Boolean vote in place of a gift
     * id.
     */
    fun getSendVotePurchaseExecutor(
            userId: Long,
            vote: Boolean,
            source: String,
            text: String = "",
            isFreeAction: Boolean = false
    ): IPurchaseExecutor

    fun setupPinnedChats(peers: List<ChatPeer>)
    fun isChatPinned(peer: ChatPeer?): Boolean

    fun getChatMeta(peer: ChatPeer): Flowable<ChatMeta>
    /**
     * Each emission pairs a Chat with a Set of ChatAction values, so no action appears twice.
     */
    fun getChatWithActions(peer: ChatPeer): Flowable<Pair<Chat, Set<ChatAction>>>
    /**
     * This is a synchronous counterpart that works from a Chat and ChatMeta the caller already
     * holds.
     */
    fun getChatActions(chat: Chat, meta: ChatMeta): Set<ChatAction>

    /**
     * The operation comes from a nested type of ConversationUseCasesImpl, and content is
     * constrained by the ClientSendMessageContent annotation.
     */
    fun trackMessageStats(
            operation: ConversationUseCasesImpl.MessageOperation,
            chatPeer: ChatPeer,
            @UnifyStatistics.ClientSendMessageContent content: String,
            length: Int,
            source: String)
}
