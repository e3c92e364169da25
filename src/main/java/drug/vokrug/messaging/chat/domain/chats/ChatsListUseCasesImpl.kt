package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.IChatsListRepository
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The chat list of the signed-in user: the peers held by IChatsListRepository, pinned chats first,
 * then the most recent chat first.
 */
@UserScope
class ChatsListUseCasesImpl @Inject internal constructor(
    private val chatsListRepository: IChatsListRepository,
    private val chatsRepository: IChatsRepository,
    private val userUseCases: IUserUseCases
) : IChatsListUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
        chatsListRepository.destroy()
    }

    override fun getChatsListHasMore(): Flowable<Boolean> = chatsListRepository.chatsListHasMore()

    override fun setupPinnedChats(chatPeers: List<ChatPeer>) = chatsListRepository.setupPinnedChats(chatPeers.toSet())

    /**
     * The next page starts after the chats already in the list.
     */
    override fun requestChatsList() =
        chatsListRepository.requestChatsList(chatsListRepository.getChatsListHistoryValue()?.size?.toLong() ?: 0L)

    override fun addChatToList(chatPeer: ChatPeer) = chatsListRepository.addChatToList(chatPeer)

    override fun addChatsToList(chatPeers: List<ChatPeer>) = chatsListRepository.addChatsToList(chatPeers)

    override fun closeChat(chatPeer: ChatPeer) = chatsListRepository.removeChatFromList(chatPeer)

    override fun syncWithServer() = chatsListRepository.requestChatsList(0L, true)

    override fun getChatsList(): Flowable<List<ChatPeer>> =
        chatsListRepository.getChatsList().map { peers ->
            peers.sortedWith(compareByDescending<ChatPeer> { chatsListRepository.isPinnedChat(it) }
                .thenByDescending { chatsRepository.optionalChat(it)?.timestamp ?: 0L })
        }

    override fun getChatsListUnreadCount(): Flowable<Long> =
        getMappedChatPeerListToChatList().map { chats -> chats.sumOf { (_, chat) -> chat.unreadCount } }

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> = chatsListRepository.getChatsListAnswer()

    /**
     * A chat of the list whose unread count, title, participants or message lifetime changed.
     */
    override fun getChatElementUpdates(): Flowable<ChatPeer> =
        chatsRepository.getRepositoryChatStates()
            .filter { it.state in ELEMENT_STATES && chatsListRepository.getChatsListHistoryValue()?.contains(it.peer) == true }
            .map { it.peer }

    override fun getMappedChatPeerListToChatList(): Flowable<List<Pair<ChatPeer, Chat>>> =
        getChatsList().map { peers -> peers.mapNotNull { peer -> chatsRepository.optionalChat(peer)?.let { peer to it } } }

    override fun isChatPinned(chatPeer: ChatPeer): Boolean = chatsListRepository.isPinnedChat(chatPeer)

    override fun pinChat(chatPeer: ChatPeer): Single<Boolean> = Single.fromCallable { chatsListRepository.pinChat(chatPeer) }

    override fun unpinChat(chatPeer: ChatPeer) {
        chatsListRepository.unpinChat(chatPeer)
    }

    /**
     * Puts the chat in the list if it is not there, and orders the list again. The list holds a chat under its own
     * peer, so a dialog's user peer (the chat screen's) stands for the chat held for it.
     */
    override fun forceChatListUpdate(chatPeer: ChatPeer) =
        chatsListRepository.updateChatList((chatsRepository.optionalChat(chatPeer)?.peer() ?: chatPeer) to null)

    /**
     * A chat that the signed-in user left leaves the list.
     */
    override fun setNewConversationEvents(conversationEventsFlow: Flowable<IConversationEvent>) {
        conversationEventsFlow
            .filter { it is ParticipantLeftChatEvent && userUseCases.isCurrentUser(it.userId) }
            .subscribe({ chatsListRepository.removeChatFromList(ChatPeer(ChatPeer.Type.CHAT, it.chatId)) }, ::handleThrowable)
            .let(compositeDisposable::add)
    }

    override fun setHasMore(hasMore: Boolean) = chatsListRepository.setHasMore(hasMore)

    private companion object {
        val ELEMENT_STATES = setOf(
            RepositoryChatState.State.UNREAD_COUNT_CHANGED,
            RepositoryChatState.State.TITLE_CHANGED,
            RepositoryChatState.State.PARTICIPANTS_CHANGED,
            RepositoryChatState.State.MESSAGE_TTL_CHANGED
        )
    }
}
