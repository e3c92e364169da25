/*
 * Declares the internal contract for per-peer chat state and group-chat operations. chat and
 * getMeta hand out Flowables backed by a BehaviorProcessor; each takes a caller-supplied function
 * that either receives that processor or builds it. The server-bound operations return Maybe
 * results, most of them carrying an AnswerType. connectPeerMaps ties a temporary id to a real chat
 * id, the same operation IMessagesRepository exposes for its own per-peer state.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

internal interface IChatsRepository {
    fun getShownChatsList(): Flowable<List<ChatPeer>>
    fun getRepositoryChatStates(): Flowable<RepositoryChatState>
    fun chat(peer: ChatPeer, creatingFunction: (BehaviorProcessor<Chat>) -> Unit): Flowable<Chat>
    fun getMeta(peer: ChatPeer, creatingFunction: () -> BehaviorProcessor<ChatMeta>): Flowable<ChatMeta>
    fun hasChat(peer: ChatPeer): Boolean
    fun setChat(chat: Chat)
    fun setChatIfNotTheSame(incomingChat: Chat)
    fun optionalChat(peer: ChatPeer): Chat?
    fun findChat(peer: ChatPeer): Pair<BehaviorProcessor<Chat>?, Chat?>
    fun updateChat(events: List<InternalChatChangeEvent>)
    fun destroy()
    fun connectPeerMaps(temporaryId: Long, chatId: Long)
    fun requestChat(peer: ChatPeer, processor: BehaviorProcessor<Chat>)
    fun chatIsShown(peer: ChatPeer)
    fun chatIsHide(peer: ChatPeer)
    fun closeChat(peer: ChatPeer)
    fun requestParticipants(chatId: Long)
    /**
     * participantCreator turns each user id into a Participant; the result pairs a Boolean with a
     * ChatPeer that may be null.
     */
    fun createGroupChat(userIds: List<Long>, participantCreator: (Long) -> Participant): Maybe<Pair<Boolean, ChatPeer?>>
    fun setGhostMode(chatId: ChatPeer, seconds: Long): Maybe<Pair<AnswerType, Long>>
    fun addChatParticipants(companion: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult>
    fun removeChatParticipant(companion: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult>
    fun setChatTitle(companion: Long, text: String): Maybe<Pair<AnswerType, Boolean>>
    fun complaintChat(peer: ChatPeer)
}
