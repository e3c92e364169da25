package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer

import io.reactivex.Flowable
import io.reactivex.Single

import kotlin.Pair

/**
 * Chat list operations keyed by ChatPeer. The list, unread count and paging flag are exposed as
 * Flowable streams.
 */
interface IChatsListUseCases {

    fun destroy()

    fun getChatsListHasMore(): Flowable<Boolean>

    fun setupPinnedChats(chatPeers: List<ChatPeer>)

    fun requestChatsList()

    fun addChatToList(chatPeer: ChatPeer)

    fun addChatsToList(chatPeers: List<ChatPeer>)

    fun closeChat(chatPeer: ChatPeer)

    fun syncWithServer()

    fun getChatsList(): Flowable<List<ChatPeer>>

    fun getChatsListUnreadCount(): Flowable<Long>

    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>

    fun getChatElementUpdates(): Flowable<ChatPeer>

    /**
     * Each pair joins a peer with its matching chat.
     */
    fun getMappedChatPeerListToChatList(): Flowable<List<Pair<ChatPeer, Chat>>>

    fun isChatPinned(chatPeer: ChatPeer): Boolean

    /**
     * Single emits a Boolean outcome of pinning, unlike unpinChat, which returns nothing.
     */
    fun pinChat(chatPeer: ChatPeer): Single<Boolean>

    fun unpinChat(chatPeer: ChatPeer)

    fun forceChatListUpdate(chatPeer: ChatPeer)

    fun setNewConversationEvents(conversationEventsFlow: Flowable<IConversationEvent>)

    fun setHasMore(hasMore: Boolean)
}
