/*
 * Caches one BehaviorProcessor of Chat per peer in a PeerMap, plus per-peer meta, a list of peers
 * on screen and a stream of RepositoryChatState notices. Lists of change events from updateChat
 * are serialized, moved to the messages scheduler, dropped unless the target chat already has a
 * value, then folded into that chat and turned into state notices. requestChat loads a chat from
 * the server and fills its processor and meta; it then asks for participants, and they return
 * through the same update path as a reset event. connectPeerMaps joins the entries for a temporary
 * id and a real chat id in both maps. Most other calls pass straight to the server data source.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.ChatPeer.Type.CHAT
import drug.vokrug.messaging.chat.data.PeerMap
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.AnswerType.ERROR
import drug.vokrug.messaging.chat.domain.AnswerType.SUCCESS
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.HasMessageToTopChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.MessageTtlChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.ResetParticipantsListInternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.TimestampChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.TitleChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.UnreadCountChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.UpdateChatIdChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.UpdateParticipantChatChangeEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.CHAT_DELETED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.CHAT_ERROR_LOAD
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.CHAT_LOADED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.MESSAGE_TTL_CHANGED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.PARTICIPANTS_CHANGED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.TIMESTAMP_CHANGED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.TITLE_CHANGED
import drug.vokrug.messaging.chat.domain.RepositoryChatState.State.UNREAD_COUNT_CHANGED
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@UserScope
internal class ChatsRepositoryImpl @Inject constructor(
        private val serverDataSource: IChatsServerDataSource,
        rxSchedulersProvider: RxSchedulersProvider,
        private val userUseCases: IUserUseCases,
) : IChatsRepository {

    /**
     * Lookups through findChat or chat create empty processors, so an entry can exist with no chat
     * yet; hasChat and optionalChat check hasValue for that reason.
     */
    internal val chats = PeerMap<BehaviorProcessor<Chat>>()
    private val shownChatList = BehaviorProcessor.createDefault<List<ChatPeer>>(listOf())
    /**
     * Publish processor: subscribers get only states emitted after they subscribe, with no replay.
     */
    private val repositoryChatStatesProcessor = PublishProcessor.create<RepositoryChatState>()
    private val internalChatUpdates = PublishProcessor.create<List<InternalChatChangeEvent>>()
    private val compositeDisposable = CompositeDisposable()
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    init {
        // The whole list is routed by its first event's peer, so every list must be non-empty and
        // aimed at one chat; first() on an empty list throws and the error handler ends this
        // subscription.
        compositeDisposable.add(
                internalChatUpdates
                        .serialize()
                        .observeOn(messagesScheduler)
                        .filter { hasChat(it.first().chatPeer) }
                        .subscribe(
                                { handleInternalChatChangeEvents(it) }
                        ) { handleThrowable(it) }
        )
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * Returns the processor with its current chat, null when nothing is loaded, and stores a new
     * empty processor when the peer had none.
     */
    override fun findChat(peer: ChatPeer): Pair<BehaviorProcessor<Chat>, Chat?> {
        val result = chats.getOrPut(peer, { BehaviorProcessor.create() })
        return result to result.value
    }

    override fun chat(peer: ChatPeer, onNoChat: (BehaviorProcessor<Chat>) -> Unit): Flowable<Chat> =
            chats.getOrPut(peer, { BehaviorProcessor.create() }, onNoChat)

    override fun getShownChatsList(): Flowable<List<ChatPeer>> = shownChatList

    override fun getRepositoryChatStates(): Flowable<RepositoryChatState> = repositoryChatStatesProcessor

    override fun updateChat(updates: List<InternalChatChangeEvent>) {
        internalChatUpdates.onNext(updates)
    }

    /**
     * Emits unconditionally, even when the new chat equals the stored one.
     */
    override fun setChat(chat: Chat): Unit = chat.peer().let { findChat(it).first.onNext(chat) }

    /**
     * Emits when nothing is stored, when the stored chat fails realChat(), or when it differs; an
     * equal stored chat that passes realChat() is left alone.
     */
    override fun setChatIfNotTheSame(chat: Chat) {
        val (processor, value) = findChat(chat.peer())
        if (value == null || !value.realChat() || value != chat) {
            processor.onNext(chat)
        }
    }

    /**
     * Appends the peer once, keeping the order in which chats were shown; a repeat call changes
     * nothing.
     */
    override fun chatIsShown(peer: ChatPeer) {
        shownChatList.value?.takeIf { it.contains(peer).not() }?.let {
            shownChatList.onNext(shownChatList.value.orEmpty() + peer)
        }
    }

    override fun chatIsHide(peer: ChatPeer) {
        shownChatList.value?.takeIf { it.contains(peer) }?.let {
            shownChatList.onNext(shownChatList.value.orEmpty() - peer)
        }
    }

    /**
     * False both when the peer has no entry and when its entry has no chat yet.
     */
    override fun hasChat(peer: ChatPeer): Boolean = chats[peer]?.hasValue() ?: false

    override fun optionalChat(peer: ChatPeer): Chat? = chats[peer]?.takeIf { it.hasValue() }?.value

    /**
     * The lambda lets the data source look up an already loaded chat by id. Stream errors are
     * handled and turned into completion, so nothing reaches the subscriber.
     */
    override fun requestChat(peer: ChatPeer, processor: BehaviorProcessor<Chat>) {
        serverDataSource
                .requestChat(peer) { optionalChat(ChatPeer(type = CHAT, id = it)) }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { result ->
                    when (result) {
                        is RequestChatResult.Success -> {
                            // CHAT_LOADED is sent before the processor gets the chat, then
                            // participants are requested and the meta is stored, creating its
                            // processor if needed.
                            updateChatState(RepositoryChatState(peer, CHAT_LOADED, result.chat, result.meta))
                            processor.onNext(result.chat)
                            requestParticipants(result.chat.id)
                            meta.getOrPut(peer, { BehaviorProcessor.create<ChatMeta>() }).onNext(result.meta)
                        }
                        is RequestChatResult.Failure -> {
                            // Only ERROR failures complete the processor and drop both map
                            // entries, so the next lookup makes a fresh processor; other failures
                            // leave the empty processor in place.
                            if (result.answerType == ERROR) {
                                updateChatState(RepositoryChatState(peer, CHAT_ERROR_LOAD))
                                processor.onComplete()
                                chats.remove(peer.id)
                                meta.remove(peer.id)
                            }
                        }
                    }
                }.let { compositeDisposable.add(it) }
    }

    override fun requestParticipants(chatId: Long) {
        // Ids of zero or below are skipped without any request.
        if (chatId <= 0) return
        serverDataSource
                .requestParticipants(chatId, userUseCases.userProtocol::getSharedUser)
                .subscribeOn(Schedulers.io())
                .map { it.second }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { list ->
                    if (list.isNotEmpty()) {
                        // An empty participant list is ignored; otherwise a full reset with count
                        // equal to the list size (four participants give 4) goes through
                        // updateChat, so it applies only if the chat is already loaded.
                        val peer = ChatPeer(CHAT, chatId)
                        updateChat(listOf(ResetParticipantsListInternalChatChangeEvent(peer, list, list.size.toLong())))
                    }
                }
                .let { compositeDisposable.add(it) }
    }

    /**
     * Both maps are joined with mergeFun, then an id-update event is sent under the real chat
     * peer; it applies only if that peer's processor already holds a chat.
     */
    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        chats.connect(temporaryId, chatId, ::mergeFun)
        meta.connect(temporaryId, chatId, ::mergeFun)
        updateChat(
                listOf(
                        UpdateChatIdChatChangeEvent(ChatPeer(type = CHAT, id = chatId), chatId)
                )
        )
    }

    override fun addChatParticipants(
            chatId: Long,
            userIds: List<Long>
    ): Maybe<AddChatParticipantsResult> {
        return serverDataSource.addChatParticipants(chatId, userIds)
    }

    override fun removeChatParticipant(
            chatId: Long,
            userIds: List<Long>
    ): Maybe<RemoveChatParticipantsResult> {
        return serverDataSource.removeChatParticipant(chatId, userIds)
    }

    override fun complaintChat(peer: ChatPeer) {
        serverDataSource.complaintChat(peer)
    }

    override fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerType, Boolean>> {
        return serverDataSource.setChatTitle(chatId, title)
    }

    override fun createGroupChat(
            userIds: List<Long>,
            participantCreator: (Long) -> Participant
    ): Maybe<Pair<Boolean, ChatPeer?>> {
        // On success with a chat, the chat is stored in its processor before the result returns;
        // e.g. success gives (true, peer), failure gives (false, the chat's peer or null).
        return serverDataSource
                .createGroupChat(userIds, participantCreator)
                .map { (answerType, chat) ->
                    if (answerType == SUCCESS && chat != null) {
                        chat.peer().let(::findChat).first.onNext(chat)
                    }
                    (answerType == SUCCESS) to chat?.peer()
                }
    }

    override fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerType, Long>> =
            serverDataSource.setGhostMode(peer, ttl)

    /**
     * Acts only when a chat is loaded for the peer: closes it on the server by id, then sends
     * CHAT_DELETED; with no loaded chat it does nothing. Returns Unit either way.
     */
    override fun closeChat(peer: ChatPeer) =
            peer.let(this::optionalChat)?.also { serverDataSource.closeChat(it.id) }?.let {
                updateChatState(RepositoryChatState(peer = it.peer(), state = CHAT_DELETED, chat = it))
                Unit
            } ?: Unit

    private fun handleInternalChatChangeEvents(listOfChangeEvents: List<InternalChatChangeEvent>) {
        // Returns early when the first event's chat has no value, since there is nothing to fold
        // into.
        val (processor, chat) = findChat(listOfChangeEvents.first().chatPeer).let {
            it.first to (it.second ?: return)
        }
        // Events apply in list order, each to the result of the previous one.
        val newChat = listOfChangeEvents.fold(chat) { arg, event -> event.apply(arg) }
        val shouldPutChat = newChat != chat
        if (shouldPutChat) {
            processor.onNext(newChat)
        }
        // One notice per matching event, each carrying the final chat, so two timestamp events in
        // one list give two TIMESTAMP_CHANGED notices.
        listOfChangeEvents.forEach { event ->
            when {
                // Participant notices go out only if the fold changed the chat.
                event is UpdateParticipantChatChangeEvent
                        || event is ParticipantsListChangedChatChangeEvent -> {
                    if (shouldPutChat) {
                        updateChatState(RepositoryChatState(
                                peer = event.chatPeer,
                                state = PARTICIPANTS_CHANGED,
                                chat = newChat
                        ))
                    }
                }
                // Timestamp and unread-count notices go out whether or not the chat changed.
                event is HasMessageToTopChatChangeEvent
                        || event is TimestampChatChangeEvent -> {
                    updateChatState(RepositoryChatState(
                            peer = event.chatPeer,
                            state = TIMESTAMP_CHANGED,
                            chat = newChat
                    ))
                }
                event is UnreadCountChatChangeEvent -> {
                    updateChatState(RepositoryChatState(
                            peer = event.chatPeer,
                            state = UNREAD_COUNT_CHANGED,
                            chat = newChat
                    ))
                }
                // TTL and title notices go out only when the fold left the chat equal to the old
                // one.
                event is MessageTtlChatChangeEvent -> {
                    if (shouldPutChat.not()) {
                        updateChatState(RepositoryChatState(
                                peer = event.chatPeer,
                                state = MESSAGE_TTL_CHANGED,
                                chat = newChat
                        ))
                    }
                }
                event is TitleChatChangeEvent -> {
                    if (shouldPutChat.not()) {
                        updateChatState(RepositoryChatState(
                                peer = event.chatPeer,
                                state = TITLE_CHANGED,
                                chat = newChat
                        ))
                    }
                }
            }
        }
    }

    /**
     * The real processor gets the temporary one as a subscriber, so values pushed to the real
     * processor also reach the temporary processor's subscribers; the real processor is returned.
     */
    private fun <T : Any> mergeFun(
            tmpProc: BehaviorProcessor<T>,
            realProc: BehaviorProcessor<T>
    ): BehaviorProcessor<T> =
            realProc.apply { subscribe(tmpProc) }

    private fun updateChatState(state: RepositoryChatState) {
        repositoryChatStatesProcessor.onNext(state)
    }

    /**
     * Per-peer meta, filled by requestChat and joined alongside chats in connectPeerMaps.
     */
    internal val meta = PeerMap<BehaviorProcessor<ChatMeta>>()

    /**
     * defaultGetter supplies the processor when the peer has no meta entry yet.
     */
    override fun getMeta(
            peer: ChatPeer,
            defaultGetter: () -> BehaviorProcessor<ChatMeta>
    ): Flowable<ChatMeta> =
            meta.getOrPut(peer, defaultGetter)

}


/**
 * Builds a CHAT-type peer from the chat's id; the repository uses it as the map key for any chat.
 */
internal fun Chat.peer() =
    ChatPeer(ChatPeer.Type.CHAT, id)
