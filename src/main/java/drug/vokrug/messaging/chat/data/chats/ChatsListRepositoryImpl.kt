/*
 * Keeps the current user's chat list in Rx processors: a pinned set, a history set and a has-more
 * flag, while server requests go straight to the server data source. Calls that add, remove or
 * replace chats become change events on one serialized publish processor, and a subscription made
 * at construction folds each event into the history set. Subscribers to the full list get the
 * union of pinned and history through combineLatest. Pinning and unpinning change the pinned set
 * at once and send the CHAT-type peer ids to the server. After destroy() the folding subscription
 * is gone, so later list changes no longer reach history.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@UserScope
class ChatsListRepositoryImpl @Inject constructor(
    private val serverDataSource: IChatListServerDataSource,
    rxSchedulersProvider: RxSchedulersProvider
) : IChatsListRepository {

    /**
     * One batch of changes; merge applies removals before additions, so a peer in both lists ends
     * up present.
     */
    private data class ChatsListChangeEvent(
            val toAdd: List<ChatPeer> = emptyList(),
            val toRemove: List<ChatPeer> = emptyList()
    )

    private val pinnedChatsList = BehaviorProcessor.createDefault<Set<ChatPeer>>(emptySet())
    private val chatListHistory = BehaviorProcessor.createDefault<Set<ChatPeer>>(emptySet())
    private val conversationListHistoryHasMore: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
    /**
     * toSerialized lets onNext be called from several threads while events still reach merge one
     * at a time.
     */
    private val internalChatsListUpdates = PublishProcessor.create<ChatsListChangeEvent>().toSerialized()

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both sources start with empty sets, so this emits an empty set at once; union keeps pinned
     * peers first, then history peers not already pinned.
     */
    private val chatsList: Flowable<Set<ChatPeer>> =
            Flowable.combineLatest(pinnedChatsList, chatListHistory,
                    BiFunction { pinned: Set<ChatPeer>, history: Set<ChatPeer> ->
                        pinned.union(history)
                    })
                    .subscribeOn(messagesScheduler)

    init {
        // Reads the current history value, merges the event into it and offers the result back, so
        // each event builds on the previous outcome.
        compositeDisposable.add(internalChatsListUpdates.subscribeOn(messagesScheduler)
                .subscribe({ event ->
                    chatListHistory.offer(merge(event, chatListHistory.value))
                }, { handleThrowable(it) }))
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun requestChatsList(offset: Long, syncHistory: Boolean) =
            serverDataSource.requestChatList(offset, syncHistory)

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> =
            serverDataSource.getChatsListAnswer()

    override fun chatsListHasMore(): Flowable<Boolean> = conversationListHistoryHasMore

    override fun getChatsList(): Flowable<Set<ChatPeer>> = chatsList

    override fun getChatsListHistory(): Flowable<Set<ChatPeer>> = chatListHistory

    /**
     * Snapshot of the current history for callers that must not subscribe.
     */
    override fun getChatsListHistoryValue(): Set<ChatPeer>? = chatListHistory.value

    /**
     * History changes only once the init subscription handles this event, not when this call
     * returns.
     */
    override fun addChatsToList(list: List<ChatPeer>) {
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toAdd = list))
    }

    override fun addChatToList(peer: ChatPeer) =
            addChatsToList(listOf(peer))

    override fun setHasMore(hasMore: Boolean) {
        conversationListHistoryHasMore.onNext(hasMore)
    }

    /**
     * The first peer is added and the second, if non-null, removed; e.g. (B, A) applied to history
     * {A, C} gives {C, B}.
     */
    override fun updateChatList(peers: Pair<ChatPeer, ChatPeer?>) {
        val toAdd = listOf(peers.first)
        val toRemove = peers.second?.let { listOf(peers.second!!) } ?: emptyList()
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toAdd = toAdd, toRemove = toRemove))
    }

    override fun removeChatFromList(peer: ChatPeer) {
        internalChatsListUpdates.onNext(ChatsListChangeEvent(toRemove = listOf(peer)))
    }

    /**
     * False both when the peer is not pinned and when the processor holds no value.
     */
    override fun isPinnedChat(peer: ChatPeer): Boolean = pinnedChatsList.value?.contains(peer) == true

    /**
     * Replaces the whole pinned set and, unlike pinChat, sends nothing to the server.
     */
    override fun setupPinnedChats(peers: Set<ChatPeer>) {
        pinnedChatsList.onNext(peers)
    }

    override fun pinnedConversationsList(): Flowable<Set<ChatPeer>> = pinnedChatsList

    /**
     * Returns true only when the peer was not pinned yet; the new set is emitted first, then
     * saved. An already pinned peer gives false and no server call.
     */
    override fun pinChat(peer: ChatPeer): Boolean {
        pinnedChatsList.value
                ?.takeIf { !it.contains(peer) }
                ?.let {
                    val newPinnedChatsList = it + peer
                    pinnedChatsList.onNext(newPinnedChatsList)
                    savePinnedChatIdsToServer(newPinnedChatsList)
                    return true
                }
        return false
    }

    /**
     * Mirror of pinChat: true only when the peer was pinned, after emitting and saving the reduced
     * set.
     */
    override fun unpinChat(peer: ChatPeer): Boolean {
        pinnedChatsList.value
                ?.takeIf { it.contains(peer) }
                ?.let {
                    val newPinnedChatsList = it - peer
                    pinnedChatsList.onNext(newPinnedChatsList)
                    savePinnedChatIdsToServer(newPinnedChatsList)
                    return true
                }
        return false
    }

    /**
     * Only CHAT-type peers are saved; other pinned peers stay local. E.g. {CHAT 5, CHAT 9, another
     * type 3} sends "5,9" in set order.
     */
    private fun savePinnedChatIdsToServer(peers: Set<ChatPeer>) {
        val ids =
                peers
                        .asSequence()
                        .filter { it.type == ChatPeer.Type.CHAT }
                        .joinToString(",") { it.id.toString() }
        serverDataSource.savePinnedChatIdsToServer(ids)
    }

    /**
     * With no previous set only the additions count; otherwise e.g. {A, B, C} minus [B] plus [D]
     * gives {A, C, D}, and adding A again makes no duplicate.
     */
    private fun merge(event: ChatsListChangeEvent, oldList: Set<ChatPeer>?): Set<ChatPeer> {
        if (oldList == null) {
            return event.toAdd.toSet()
        } else {
            return oldList.minus(event.toRemove) + event.toAdd
        }
    }
}
