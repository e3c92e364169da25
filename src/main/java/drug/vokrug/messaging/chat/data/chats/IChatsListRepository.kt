/*
 * Declares the chat-list contract: Flowable streams publishing sets of ChatPeer (all chats, pinned
 * chats and history) plus a has-more flag, alongside imperative calls that request pages, add,
 * remove, pin and unpin peers and so feed those streams.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import io.reactivex.Flowable

interface IChatsListRepository {
    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>
    fun getChatsListHistoryValue(): Set<ChatPeer>?
    fun getChatsList(): Flowable<Set<ChatPeer>>
    fun pinnedConversationsList(): Flowable<Set<ChatPeer>>
    fun getChatsListHistory(): Flowable<Set<ChatPeer>>
    fun chatsListHasMore(): Flowable<Boolean>
    /**
     * syncHistory defaults to false, so a plain page request needs only the lastListItem cursor.
     */
    fun requestChatsList(lastListItem: Long, syncHistory: Boolean = false)
    fun addChatToList(peer: ChatPeer)
    fun addChatsToList(chats: List<ChatPeer>)
    fun removeChatFromList(peer: ChatPeer)
    fun setHasMore(hasMore: Boolean)
    fun isPinnedChat(peer: ChatPeer): Boolean
    fun pinChat(chat: ChatPeer): Boolean
    fun unpinChat(chat: ChatPeer): Boolean
    fun setupPinnedChats(chats: Set<ChatPeer>)
    fun updateChatList(peers: Pair<ChatPeer, ChatPeer?>)
    fun destroy()
}
