/*
 * Turns the chat-list data sources into two outputs for the chat list screen: a light page state
 * and an extended state that carries one item state per chat. The light state is derived directly
 * by combining the chats list, the has-more flag and invite visibility. The extended state is
 * seeded once by setUpExtendedPageState and then kept in a BehaviorProcessor. Every later source
 * is mapped to InternalChatsListStatesUpdate batches pushed into a PublishProcessor, and
 * handleUpdates folds each batch onto the latest extended state. Because of withLatestFrom,
 * batches that arrive before the first extended state exists are dropped. All subscriptions live
 * in one CompositeDisposable that destroy clears.
 */
package drug.vokrug.messaging.chatlist.domain

import android.graphics.Bitmap

import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.MegaChatState
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Scoped per user, so its subscriptions run until destroy is called.
 */
@UserScope
class ChatsListPageUseCasesImpl @Inject constructor(
        private val conversationUseCases: IConversationUseCases,
        internal val chatParticipantsUseCases: IChatParticipantsUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val chatsListUseCases: IChatsListUseCases,
        private val invitesUseCases: IInvitesUseCases,
        private val userUseCases: IUserUseCases,
        private val onlineStatusUseCases: IOnlineStatusUseCases,
        private val imagesUseCases: IImageUseCases,
        schedulersProvider: RxSchedulersProvider
) : IChatsListPageUseCases, IDestroyable {
    companion object {
        /**
         * Milliseconds; the buffer window used in syncMessageTyping.
         */
        const val SYNC_DELAY = 300L
    }

    /**
     * Single source of truth for the extended state; as a BehaviorProcessor it hands the latest
     * state to new subscribers and to withLatestFrom.
     */
    private val extendedListPageStateFlow = BehaviorProcessor.create<ExtendedChatsListPageState>()
    /**
     * Carries lists so that one online-status change can apply several element updates in a single
     * emission.
     */
    private val internalPageStateUpdater = PublishProcessor.create<List<InternalChatsListStatesUpdate>>()
    private val scheduler = schedulersProvider.messagesScheduler
    private val compositeDisposable = CompositeDisposable()
    private val chatsListPageStateFlow: Flowable<ChatsListPageState>

    /**
     * Order matters: the light flow is built first, then the extended state is seeded, then the
     * update sources are subscribed.
     */
    init {
        invitesUseCases.setUpConversationInviteVisibility()
        chatsListPageStateFlow = createChatsListPageStateFlowable()
        setUpExtendedPageState()
        handleUpdates()
    }

    private fun handleUpdates() {
        // Each batch is applied in order, so a batch [A, B] on state S emits B.apply(A.apply(S))
        // once rather than two states.
        internalPageStateUpdater
                .withLatestFrom(extendedListPageStateFlow) { updates, state -> updates to state }
                .subscribeOn(scheduler)
                .subscribe({ (updates, state) ->
                    val resultState = updates.fold(state) { newState, update ->
                        update.apply(newState)
                    }
                    // Besides the seed, this is the only place the extended state is written.
                    extendedListPageStateFlow.onNext(resultState)
                }, ::handleThrowable)
                .addTo(compositeDisposable)
        // A newer chats list replaces one whose chats are still looked up, so it is never shown
        // after the newer one.
        chatsListUseCases.getChatsList()
                .switchMap(::getItemStates)
                .map { InternalChatsListStatesUpdate.ChatsListUpdate(it) }
                .subscribe(::update, ::handleThrowable)
                .addTo(compositeDisposable)
        // Has-more changes only replace the flag, not the item states.
        chatsListUseCases.getChatsListHasMore()
                .map { InternalChatsListStatesUpdate.HasMoreUpdate(it) }
                .subscribe(::update, ::handleThrowable)
                .addTo(compositeDisposable)
        // A newer update replaces a pending one of the same chat only.
        chatsListUseCases.getChatElementUpdates()
                .groupBy { it }
                .flatMap { updates -> updates.switchMap(::getChatItemState) }
                .map { InternalChatsListStatesUpdate.ChatsListElementUpdate(it) }
                .subscribe(::update, ::handleThrowable)
                .addTo(compositeDisposable)
        // 1 is the conversations invite source
        invitesUseCases.getHelperVisibilityFlow(1)
                .map { InternalChatsListStatesUpdate.InviteUpdate(it) }
                .subscribe(::update, ::handleThrowable)
                .addTo(compositeDisposable)
        // Empty lists are skipped, so online changes are ignored until at least one non-empty list
        // has arrived.
        val chatListFlow = conversationUseCases.getChatsListWithChats()
                .filter { it.isNotEmpty() }
        // For each set of user ids whose status changed, the dialogs with those opponents are
        // reloaded as one batch; for example, ids {5} with a dialog whose opponent is 5 plus a
        // group chat reloads only that dialog. flatMap keeps every reload, even when they overlap.
        onlineStatusUseCases.getOnlineChanges()
                .subscribeOn(scheduler)
                .withLatestFrom(chatListFlow) { onlineUserIds: Set<Long>, chats: List<Chat> ->
                    chats
                            .asSequence()
                            .filter { it.dialog }
                            .filter {
                                // Only dialogs reach this check, since group chats were filtered
                                // out just above.
                                onlineUserIds.contains(chatParticipantsUseCases.getDialogOpponentId(it))
                            }
                            .map { it.peer() }
                            .toList()
                }
                .filter { it.isNotEmpty() }
                .flatMap(::getItemStates)
                .mapList { InternalChatsListStatesUpdate.ChatsListElementUpdate(it) }
                .subscribe(::update, ::handleThrowable)
                .addTo(compositeDisposable)
    }

    /**
     * Built once in init and shared, so all subscribers use one upstream subscription.
     */
    override fun getChatsListPageState(): Flowable<ChatsListPageState> {
        return chatsListPageStateFlow
    }

    /**
     * The processor itself is returned, so a subscriber first receives the current state.
     */
    override fun getExtendedChatsListPageStates(): Flowable<ExtendedChatsListPageState> {
        return extendedListPageStateFlow
    }

    /**
     * Empty input gives an empty list. toList waits for every per-peer flow to complete, and
     * flatMap merges them, so the list order follows completion rather than the order of peers.
     */
    private fun getItemStates(peers: List<ChatPeer>): Flowable<List<ChatsListItemState>> =
            Flowable.fromIterable(peers)
                    .flatMap(::getChatListItemState)
                    .toList()
                    .toFlowable()

    /**
     * Message and typing sources are limited to one item, and combineLatest emits once all three
     * have emitted; the has-more part of the last message pair is dropped.
     */
    private fun getChatListItemState(peer: ChatPeer): Flowable<ChatsListItemState> {
        val source = Flowables.combineLatest(
                chatsUseCases.takeOneChat(peer),
                messagesUseCases.getLastMessageWithHasMore(peer).take(1),
                messagesUseCases.getTypingRecordingEvents(peer).take(1)
        ) { chat, lastMessage, typingRecordingState ->
            Triple(chat, lastMessage.first, typingRecordingState)
        }
        return flatMapToItemState(source, peer)
    }

    /**
     * Used for single element updates: it takes the first chat, then waits for the synced last
     * message and typing state before building the item.
     */
    private fun getChatItemState(peer: ChatPeer): Flowable<ChatsListItemState> {
        val chatTriple = chatsUseCases.takeOneChat(peer)
                .firstElement()
                .flatMapPublisher { chat ->
                    syncMessageTyping(peer)
                            .map { syncedState -> chat to syncedState }
                }
                .map { (chat, syncState) -> Triple(chat, syncState.first, syncState.second) }
        return flatMapToItemState(chatTriple, peer)
    }

    /**
     * Dialogs load their opponent user once and read the online flag at that moment; other chats
     * get an empty, offline opponent. Sticker messages get an image state attached afterwards.
     */
    private fun flatMapToItemState(source: Flowable<Triple<Chat, IMessage?, TypingRecordingState>>, peer: ChatPeer): Flowable<ChatsListItemState> {
        return source
                .flatMap { (chat, lastMessage, typingRecordingState) ->
                    val isPinned = conversationUseCases.isChatPinned(peer)
                    val opponentId = if (chat.dialog) chatParticipantsUseCases.getDialogOpponentId(chat) else null

                    val usersFlow = if (opponentId != null) {
                        userUseCases.getLoadedSharedUserObserver(opponentId)
                                .take(1)
                                .map { user ->
                                    val opponentState = OpponentState(user, onlineStatusUseCases.getOnline(user.userId))
                                    ChatsListItemState(peer, chat, isPinned, lastMessage, typingRecordingState, opponentState)
                                }
                    } else {
                        val opponentState = OpponentState(null, false)
                        Flowable.just(ChatsListItemState(peer, chat, isPinned, lastMessage, typingRecordingState, opponentState))
                    }
                    usersFlow
                }
                .map { state ->
                    if (state.message is StickerMessage) {
                        // The sticker branch returns a copy, leaving the original state untouched.
                        prepareStickerState(state.message, state, peer)
                    } else {
                        state
                    }
                }
    }

    /**
     * If the sticker bitmap is already cached, the callback returns it through a weak reference,
     * so the state does not hold the bitmap strongly. Otherwise the callback starts a load. The
     * last flag is true only when the cache missed.
     */
    private fun prepareStickerState(message: StickerMessage, state: ChatsListItemState, peer: ChatPeer): ChatsListItemState {
        val textRef = ImageType.STICKER.getTextRef(message.mediaId)
        val videoImage = imagesUseCases.fastGetImage(textRef, Transformation.NONE)
        val loadCallback = if (videoImage != null) {
            // The callback can return null once the cached bitmap has been collected.
            WeakReference(videoImage).let { { it.get() } }
        } else {
            loadSticker(message, peer)
        }
        return state.copy(stickerImageState = MediaImageState(loadCallback, true, videoImage == null))
    }

    /**
     * Each call of the returned callback starts a new load and returns null at once; when the
     * image completes, the result reaches the extended state through stickerLoaded. Each load's
     * subscription stays in the composite until destroy.
     */
    private fun loadSticker(message: StickerMessage, peer: ChatPeer): () -> Bitmap? = {
        imagesUseCases.getImage(ImageType.STICKER.getTextRef(message.mediaId), Transformation.NONE)
                .filter { it.state == ImageState.State.COMPLETE }
                .subscribe({
                    // This state holds the loaded image strongly and marks it as loaded.
                    stickerLoaded(peer, MediaImageState({ it.image }, true, false))
                }, { handleThrowable(it) })
                .addTo(compositeDisposable)
        null
    }

    /**
     * Sends the sticker result through the same update pipeline as every other change.
     */
    internal fun stickerLoaded(peer: ChatPeer, imageState: MediaImageState) {
        update(InternalChatsListStatesUpdate.StickerStateUpdate(peer, imageState))
    }

    /**
     * Wraps one update as a batch of one.
     */
    private fun update(update: InternalChatsListStatesUpdate) {
        update(listOf(update))
    }

    /**
     * May be called from any source; the fold itself runs in the handleUpdates subscriber.
     */
    private fun update(updates: List<InternalChatsListStatesUpdate>) {
        internalPageStateUpdater.onNext(updates)
    }

    /**
     * Each call builds a new shared flow, so its two callers do not share one subscription.
     */
    private fun getChatListStateFlow(): Flowable<Pair<List<ChatPeer>, Boolean>> =
            Flowables.combineLatest(
                    chatsListUseCases.getChatsList(),
                    chatsListUseCases.getChatsListHasMore()) { chats, hasMore -> chats to hasMore }.share()

    /**
     * Only the number of chats is exposed here, and the MegaChatState is always built from the
     * same fixed values.
     */
    private fun createChatsListPageStateFlowable(): Flowable<ChatsListPageState> =
            Flowables.combineLatest(
                    getChatListStateFlow(),
                    invitesUseCases.getHelperVisibilityFlow(1)) { (chats, hasMore), hasInvites ->
                ChatsListPageState(chats.size, hasMore, MegaChatState(false, false, null, 0), hasInvites)
            }.share()


    /**
     * Uses only the first chats list and the first invite flag, and loads every item state once;
     * later changes arrive through handleUpdates.
     */
    private fun setUpExtendedPageState() {
        Flowables.combineLatest(
                getChatListStateFlow().take(1).flatMap { (chatsList, hasMore) ->
                    getItemStates(chatsList).map { it to hasMore }
                },
                invitesUseCases.getHelperVisibilityFlow(1).take(1)) { (chats, hasMore), hasInvites ->
            ExtendedChatsListPageState(chats, hasMore, MegaChatState(false, false, null, 0), hasInvites)
        }.subscribe({ extendedListPageStateFlow.onNext(it) }, ::handleThrowable).addTo(compositeDisposable)
    }

    // While nobody is typing or recording, waits SYNC_DELAY for the last message to settle
    private fun syncMessageTyping(peer: ChatPeer): Flowable<Pair<IMessage?, TypingRecordingState>> {
        // Only the first typing state is used. For example, if messages arrive at 0 ms and 120 ms,
        // the 300 ms buffer holds both and the second is picked; an empty window gives a null last
        // message.
        return messagesUseCases.getTypingRecordingEvents(peer)
                .take(1)
                .flatMap { state ->
                    when {
                        // Someone is typing or recording, so the last message is left null and the
                        // state is emitted at once.
                        state.typing.isEmpty() && state.recording.isEmpty() -> {
                            messagesUseCases
                                    .getLastMessageWithHasMore(peer)
                                    .buffer(SYNC_DELAY, TimeUnit.MILLISECONDS)
                                    .map { list -> (list.lastOrNull()?.first) to state }
                                    .take(1)

                        }
                        else -> Flowable.just<Pair<IMessage?, TypingRecordingState>>(null to state)
                    }
                }
    }

    /**
     * clear disposes all subscriptions but leaves the composite usable; the processors are not
     * completed.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }
}
