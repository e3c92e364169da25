/*
 * Holds per-peer reactive state for messages, chat events, paging, media unlock, sent-id mapping
 * and VIP offers, each a BehaviorProcessor kept in a PeerMap and created on first access. Other
 * methods change a message list only through updateMessages, which feeds one serialized
 * PublishProcessor; its single subscriber merges each ChangeEvent into the peer's current list.
 * Server push events and locally generated events are merged into the shared allEvents stream, and
 * chat events from it are folded into per-chat lists by a per-class storage strategy. Send calls
 * route their answers through setSentMessageAnswer, which swaps the initial message for the
 * returned one.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.annotations.UserScope
import drug.vokrug.filterIsFalse
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.PeerMap
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatState
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.UnsentTextMessage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.reflect.KClass

/**
 * UserScope gives one instance per user-scoped component, so all of its callers share these
 * processors.
 */
@UserScope
class MessagesRepositoryImpl @Inject constructor(
    private val serverDataSource: IMessagesServerDataSource,
    private val textMessagesLocalDataSource: ITextMessagesLocalDataSource,
    private val textMessagesServerDataSource: ITextMessagesServerDataSource,
    rxSchedulersProvider: RxSchedulersProvider
) : IMessagesRepository {
    /**
     * Owns the subscriptions started in init, setUpVipOffer and sendTextMessage; destroy clears
     * them all at once.
     */
    private val composite = CompositeDisposable()

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Each map gains a BehaviorProcessor per peer through getOrPut, so a new subscriber receives
     * the current value at once.
     */
    private val messages: PeerMap<BehaviorProcessor<List<IMessage>>> = PeerMap()
    private val chatEvents: PeerMap<BehaviorProcessor<List<IChatEvent>>> = PeerMap()
    private val chatStateUpdates: PeerMap<BehaviorProcessor<ChatState>> = PeerMap()
    private val unblockedMessages: PeerMap<BehaviorProcessor<Boolean>> = PeerMap()
    private val sentMessagesMapper: PeerMap<BehaviorProcessor<Map<Long, Long>>> = PeerMap()
    private val vipOffers: PeerMap<BehaviorProcessor<Boolean>> = PeerMap()

    // Serialized: pushes (network thread) and send answers (messagesScheduler) come at once, and each
    // change is merged into the list the one before it left.
    private val internalMessagesUpdates: FlowableProcessor<ChangeEvent> = PublishProcessor.create<ChangeEvent>().toSerialized()

    private val keepStrategy = KeepAllChatEventStorageStrategy()
    private val ignoreStrategy = IgnoreChatEventStorageStrategy()
    private val uniqueStrategy = UniqueForUserChatEventStorageStrategy()
    /**
     * Looked up by exact runtime class, so an unlisted event type, including a subclass of a
     * listed one, finds no strategy and is not stored.
     */
    private val chatEventStrategies: Map<KClass<out IChatEvent>, IChatEventStorageStrategy> = mapOf(
        NewMessageEvent::class to ignoreStrategy,
        TypingChatEvent::class to uniqueStrategy,
        NewParticipantChatEvent::class to keepStrategy,
        ParticipantLeftChatEvent::class to keepStrategy,
        TtlChangeChatEvent::class to keepStrategy,
        RecordingChatEvent::class to uniqueStrategy,
        TitleChatEvent::class to keepStrategy,
        ReadChatEvent::class to uniqueStrategy,
        ReceivedChatEvent::class to uniqueStrategy
    )

    /**
     * Events produced inside the app, merged with server pushes into allEvents.
     */
    private val localEvents = PublishProcessor.create<IConversationEvent>()
    private val sentMessageAnswerFlow = PublishProcessor.create<SendMessageAnswer>()
    /**
     * getNewestMessageId is handed to the server source so it can ask for the newest known message
     * id of a peer.
     */
    private val serverEvents = serverDataSource
        .listenChatsEvents(this::getNewestMessageId)
        .subscribeOn(messagesScheduler)
    /**
     * share() keeps a single upstream subscription to the server source however many subscribers
     * allEvents has, for as long as at least one stays subscribed.
     */
    private val allEvents = Flowable.merge(serverEvents, localEvents)
        .subscribeOn(messagesScheduler)
        .share()


    init {
        // Example: with [A] stored, adding B and then removing A emits [A, B] and then [B],
        // because the second merge reads messagesList only after the first has emitted.
        composite.add(
            internalMessagesUpdates
                .subscribeOn(messagesScheduler)
                .subscribe({ event -> internalMessages(event.peer).onNext(merge(event, messagesList(event.peer))) }, { handleThrowable(it) })
        )

        composite.add(
            allEvents
                .filter { it is IChatEvent }
                .map { it as IChatEvent }
                .subscribe({ event ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
                    val processor = chatEvents.getOrPut(peer) { BehaviorProcessor.createDefault(listOf()) }
                    // The strategy edits a copy, so the list previously emitted to subscribers is
                    // not changed in place.
                    val list = processor.value?.toMutableList() ?: mutableListOf()

                    val strategy = chatEventStrategies[event::class]
                    strategy?.insert(list, event)

                    // Emits even when no strategy matched, so subscribers get an equal list once
                    // more.
                    processor.onNext(list)
                }, { handleThrowable(it) })
        )
    }

    override fun destroy() {
        // clear() disposes the subscriptions but leaves the composite open, so later add calls
        // still work.
        composite.clear()
        serverDataSource.destroy()
    }

    override fun getSentMessageAnswerFlow(): Flowable<SendMessageAnswer> = sentMessageAnswerFlow

    override fun getVipOffer(peer: ChatPeer) = getVipOfferProcessor(peer)

    /**
     * Subscribes to the peer's offer processor, delays the values that pass filterIsFalse by delay
     * seconds and then sets the offer to true; each call adds a subscription that lives until
     * destroy.
     */
    override fun setUpVipOffer(peer: ChatPeer, delay: Long) {
        composite.add(
            getVipOfferProcessor(peer)
                .subscribeOn(messagesScheduler)
                .filterIsFalse()
                .delay(delay, TimeUnit.SECONDS)
                .filterIsFalse()
                .subscribe({
                           getVipOfferProcessor(peer).onNext(true)
                       }, {
                           handleThrowable(it)
                       })
        )
    }

    override fun allEvents(): Flowable<IConversationEvent> = allEvents

    override fun chatEvents(peer: ChatPeer): Flowable<List<IChatEvent>> = internalChatEvents(peer)

    override fun messages(peer: ChatPeer): Flowable<List<IMessage>> = internalMessages(peer)

    /**
     * Because merge sorts lists by time, lastOrNull is the latest message by time; an empty list
     * gives null.
     */
    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>> {
        return getMessagesWithHasMore(peer)
            .map { it.first.lastOrNull() to it.second }
    }

    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> {
        // combineLatest needs a value on both sides, and the processor defaults supply one, so a
        // fresh peer emits ([], true) at once.
        val processor = internalChatState(peer)
        return Flowable
            .combineLatest(internalMessages(peer), processor.map(ChatState::hasMore), { messages, hasMore -> messages to hasMore })
    }

    /**
     * The first call creates the processor holding an empty map, so subscribers see {} until a
     * send answer arrives.
     */
    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> =
        sentMessagesMapper.getOrPut(peer) { BehaviorProcessor.createDefault(mapOf()) }

    override fun deleteHistory(peer: ChatPeer) {
        // The newest id is read before the removal below is queued.
        serverDataSource.deleteHistory(peer.id, getNewestMessageId(peer))
        // Only a peer that already has a list is cleared; the removal lists the messages present
        // now, so any message merged after this snapshot stays.
        messages.get(peer)?.let { updateMessages(ChangeEvent(peer, listOf(), messagesList(peer))) }
        chatEvents.get(peer)?.onNext(emptyList())
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        // Equal messages, including both null, make no change.
        if (oldMessage == newMessage) return
        val list = when {
            newMessage != null -> listOf(newMessage)
            else -> emptyList()
        }
        // Example: old A and new B remove A and add B; old A and new null only remove A.
        updateMessages(ChangeEvent(peer, list, listOfNotNull(oldMessage)))
    }

    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) {
        serverDataSource.messageCreatingStateChange(chatId, creatingMessageState)
    }

    override fun removeMessages(peer: ChatPeer, messages: List<IMessage>) {
        updateMessages(ChangeEvent(peer, listOf(), messages))
    }

    override fun generateLocalEvent(event: IConversationEvent) {
        localEvents.onNext(event)
    }

    override fun newConditionalEvent(peer: ChatPeer, newEvent: IChatEvent, condition: (List<IChatEvent>) -> Boolean) {
        // internalChatEvents creates a missing list as empty, so condition usually sees an empty
        // list rather than null.
        val events: List<IChatEvent>? = internalChatEvents(peer).value
        if (events != null && condition(events)) localEvents.onNext(newEvent)
    }

    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) =
        serverDataSource.confirmMessageReceiving(receivedMessages)

    override fun markMessageAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>> =
        serverDataSource.markChatAsRead(chatId, messageId)

    override fun requestMessages(peer: ChatPeer, count: Long) {
        // Oldest here means smallest id, clamped to 0, so an empty list requests from cursor 0.
        val oldestMessageId: Long = getOldestMessageId(peer)
        requestMessages(peer, oldestMessageId, count)
    }

    override fun requestMessages(peer: ChatPeer, messageId: Long, count: Long) {
        val request = MessageHistoryRequest(peer, messageId)
        serverDataSource.requestMessages(request, count)
    }

    override fun updateLocalMessage(
        textMessage: TextMessage,
        peer: ChatPeer,
        state: AnswerType,
        toTop: Boolean
    ): Maybe<Long> {
        // Writes the unsent copy only when it is missing or its answerType differs from state,
        // otherwise yields 0; e.g. stored IN_PROGRESS with state FAILED is rewritten, while FAILED
        // with FAILED is not.
        return textMessagesLocalDataSource.getUnsentTextMessages(textMessage.senderId)
            .subscribeOn(messagesScheduler)
            .flatMapMaybe { unsentMessages ->

                val localMessage = unsentMessages.find { it.id == textMessage.id }
                val messageDoesNotExists = localMessage == null

                // A null localMessage also makes this true, so a missing copy always counts as
                // changed.
                val stateChanged = localMessage?.answerType != state
                if (messageDoesNotExists || stateChanged) {
                    return@flatMapMaybe insertOrUpdate(textMessage, peer, state, toTop)
                }
                return@flatMapMaybe Maybe.just(0L)
            }
    }

    private fun insertOrUpdate(textMessage: TextMessage, peer: ChatPeer, state: AnswerType, toTop: Boolean): Maybe<Long> {
        // The unsent copy takes the message id as its own id, which the lookups by id in this
        // class match against.
        val message = UnsentTextMessage(textMessage.id, peer, textMessage, state, toTop)
        return textMessagesLocalDataSource.insertUnsentTextMessage(message)
    }

    override fun sendToServer(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean): Completable {
        // An answer is applied only while an unsent copy with the initial message id still exists;
        // otherwise it is dropped without being published.
        return textMessagesServerDataSource.sendNewTextMessage(textMessage, peer, toTop)
            .observeOn(messagesScheduler)
            .flatMapCompletable { answer ->
                Completable.fromSingle(getUnsentMessages(textMessage.senderId).map { unsentList ->
                    val hasLocalMessage = unsentList.any { it.message.id == answer.initialMessage.id }
                    if (!hasLocalMessage) return@map

                    // A failure is only published, while a success also goes through
                    // setSentMessageAnswer, which swaps the message, records the id mapping and
                    // publishes too.
                    if (answer.result != AnswerType.SUCCESS) {
                        sentMessageAnswerFlow.onNext(answer)
                    } else {
                        setSentMessageAnswer(answer)
                    }
                })
            }
    }

    /**
     * Adds a new message to the list and stores it as IN_PROGRESS; errors are passed to
     * handleThrowable and then swallowed, so the subscription just completes.
     */
    override fun sendTextMessage(textMessage: TextMessage, peer: ChatPeer, toTop: Boolean) {
        val state = AnswerType.IN_PROGRESS
        composite.add(
            textMessagesLocalDataSource.getUnsentTextMessages(textMessage.senderId)
                .subscribeOn(messagesScheduler)
                .flatMapMaybe { unsentMessages ->

                    val localMessage = unsentMessages.find { it.id == textMessage.id }
                    val messageExists = localMessage != null

                    val stateChanged = localMessage?.answerType != state
                    when {
                        // An existing unsent copy leaves the visible list alone; only a message
                        // with no copy is added.
                        messageExists -> {
                            // Do nothing
                        }
                        else -> updateMessages(ChangeEvent(peer, listOf(textMessage)))
                    }

                    // Example: a copy stored as FAILED is rewritten to IN_PROGRESS; a copy already
                    // IN_PROGRESS gives Maybe.empty and no write.
                    if (!messageExists || stateChanged) {
                        insertOrUpdate(textMessage, peer, state, toTop)
                    } else {
                        Maybe.empty()
                    }
                }
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun dropLocalMessage(messageId: Long) {
        textMessagesLocalDataSource.dropUnsentTextMessage(messageId)
    }

    /**
     * On success the answer is applied locally first, then only its state is exposed, wrapped in
     * SendingMessageState; vote, present and stream sends below follow the same steps.
     */
    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long) =
        serverDataSource.sendStickerMessage(peer, stickerId, ttl)
            .doOnSuccess { answer -> setSentMessageAnswer(answer) }
            .map(SendMessageAnswer::state)
            .map(::SendingMessageState)

    override fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ) = serverDataSource.sendVoteMessage(peer, vote, source, paidTime, ttl, isFreeAction)
        .doOnSuccess { answer -> setSentMessageAnswer(answer) }
        .map(SendMessageAnswer::state)
        .map(::SendingMessageState)

    override fun sendInternalMessage(peer: ChatPeer, message: IMessage) {
        updateMessages(ChangeEvent(peer, listOf(message)))
    }

    override fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ) = serverDataSource.sendPresentMessage(peer, presentId, text, source, paidTime, ttl, isFreeAction)
        .doOnSuccess { answer -> setSentMessageAnswer(answer) }
        .map(SendMessageAnswer::state)
        .map(::SendingMessageState)

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> = serverDataSource.getMessagesListAnswer()

    /**
     * Reads with index access rather than getOrPut, so asking about an unknown peer creates no
     * processor and yields false.
     */
    override fun isFullChat(peer: ChatPeer): Boolean {
        val hasMore = chatStateUpdates[peer]?.value?.hasMore ?: true
        return hasMore.not()
    }

    /**
     * Example: initial id 7 and returned id 120 add 7 to 120 to the mapping, emit a ReadChatEvent
     * for 120, then remove message 7, add message 120 and publish the answer.
     */
    private fun setSentMessageAnswer(answer: SendMessageAnswer) {
        val peer = answer.peer
        val initialMessage = answer.initialMessage
        val message = answer.message
        val list = if (message == null) emptyList() else listOf(message)

        when {
            message != null -> {
                sentMessagesMapper.getOrPut(peer) { BehaviorProcessor.createDefault(mapOf()) }
                    .let { proc ->
                        val current = proc.value?.toMutableMap() ?: mutableMapOf()
                        current[initialMessage.id] = message.id
                        proc.onNext(current)
                    }

                generateLocalEvent(ReadChatEvent(answer.chatId, message.senderId, message.id))
            }
        }

        // Runs in both cases, so a null message still removes the initial one.
        updateMessages(ChangeEvent(peer, list, listOf(initialMessage)))
        sentMessageAnswerFlow.onNext(answer)
    }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
        updateMessages(ChangeEvent(peer, listOf(message)))
    }

    override fun setRequestMessagesListAnswer(answer: RequestMessagesListAnswer) {
        // Failed answers change neither messages nor paging state.
        if (answer.result != AnswerType.SUCCESS) return

        updateMessages(ChangeEvent(answer.peer, answer.messages))
        internalChatState(answer.peer).onNext(ChatState(answer.hasMore))
    }

    override fun setHasMore(peer: ChatPeer, hasMore: Boolean) {
        internalChatState(peer).onNext(ChatState(hasMore))
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        // Each map joins its processor under temporaryId with the one under chatId via mergeFun.
        messages.connect(temporaryId, chatId, this::mergeFun)
        chatStateUpdates.connect(temporaryId, chatId, this::mergeFun)
        chatEvents.connect(temporaryId, chatId, this::mergeFun)
        unblockedMessages.connect(temporaryId, chatId, this::mergeFun)
        sentMessagesMapper.connect(temporaryId, chatId, this::mergeFun)
        vipOffers.connect(temporaryId, chatId, this::mergeFun)
    }

    /**
     * Uses get, so an unknown peer yields 0 without a list being created.
     */
    override fun currentMessageCount(peer: ChatPeer) = messages.get(peer)?.value?.size ?: 0

    override fun isMediaUnlocked(peer: ChatPeer): Flowable<Boolean> = getLockMediaState(peer)

    private fun getLockMediaState(peer: ChatPeer): BehaviorProcessor<Boolean> {
        // Media starts locked (false) until unblockMedia pushes true.
        return unblockedMessages.getOrPut(peer) { BehaviorProcessor.createDefault(false) }
    }

    override fun unblockMedia(peer: ChatPeer) {
        getLockMediaState(peer).onNext(true)
    }

    override fun chatState(peer: ChatPeer): Flowable<ChatState> = internalChatState(peer)

    override fun saveMessageText(chat: Chat, text: String): Single<Boolean> {
        // The save runs on the io scheduler, not on messagesScheduler.
        return textMessagesLocalDataSource.saveMessageText(chat.id, text)
            .subscribeOn(Schedulers.io())
    }

    override fun getSavedMessageText(chat: Chat): String {
        // Returns a String directly, so the lookup runs on the calling thread.
        return textMessagesLocalDataSource.getSavedMessageText(chat.id)
    }

    private fun updateMessages(event: ChangeEvent) {
        // The merge itself is done by the init subscriber.
        internalMessagesUpdates.onNext(event)
    }

    private fun getVipOfferProcessor(peer: ChatPeer): BehaviorProcessor<Boolean> =
        vipOffers.getOrPut(peer, { BehaviorProcessor.createDefault(false) }) {}

    private fun internalMessages(peer: ChatPeer): BehaviorProcessor<List<IMessage>> {
        return messages.getOrPut(peer) { BehaviorProcessor.createDefault(emptyList()) }
    }

    override fun messagesList(peer: ChatPeer): List<IMessage> = internalMessages(peer).value ?: emptyList()

    private fun internalChatEvents(peer: ChatPeer): BehaviorProcessor<List<IChatEvent>> {
        return chatEvents.getOrPut(peer) { BehaviorProcessor.createDefault(emptyList()) }
    }

    private fun internalChatState(peer: ChatPeer): BehaviorProcessor<ChatState> {
        // New peers start with hasMore true, so paging stays open until an answer or setHasMore
        // says otherwise.
        return chatStateUpdates.getOrPut(peer) { BehaviorProcessor.createDefault(ChatState(true)) }
    }

    /**
     * Applies an add/remove change to a chat's list. Removal matches by equality, not by id. Added
     * messages replace existing ones with the same id. The result is sorted by time. A null list
     * yields an empty list.
     */
    private fun merge(event: ChangeEvent, messagesList: List<IMessage>?): List<IMessage> {
        when {
            // An empty change returns the same list object and skips the rebuild.
            event.isEmpty() -> return messagesList ?: emptyList()
            else -> {

                // Example: [A(id 1, t5), B(id 2, t3)] with B'(id 2, t9) added and A removed drops
                // A, drops B for its id, adds B' and gives [B'].
                return messagesList
                    ?.asSequence()
                    ?.minus(event.messagesToRemove)
                    ?.filter { old -> event.messagesToAdd.none { it.id == old.id } }
                    ?.plus(event.messagesToAdd)
                    ?.distinctBy(IMessage::id)
                    ?.sortedBy(IMessage::time)
                    ?.toList()
                    ?: emptyList()
            }
        }
    }

    /**
     * tmpProc subscribes to realProc and re-emits its values to tmpProc's own subscribers;
     * realProc is returned.
     */
    private fun <T : Any, R : BehaviorProcessor<T>> mergeFun(tmpProc: R, realProc: R): R {
        realProc.subscribe(tmpProc)
        return realProc
    }

    override fun getNewestMessageId(peer: ChatPeer): Long {
        // Takes the last message by time, not the largest id; a negative id such as -3 is clamped
        // to 0.
        return (messagesList(peer).lastOrNull()?.id ?: 0L).coerceAtLeast(0L)
    }

    private fun getOldestMessageId(peer: ChatPeer): Long {
        // Unlike the newest id, this takes the smallest id regardless of time.
        return (messagesList(peer).minByOrNull { it.id }?.id ?: 0L).coerceAtLeast(0L)
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState> {
        return serverDataSource.sendShareStreamMessage(peer, videoStreamId, ttl)
            .doOnSuccess(this::setSentMessageAnswer)
            .map(SendMessageAnswer::state)
            .map(::SendingMessageState)
    }

    override fun getUnsentMessages(currentUserId: Long): Single<List<UnsentTextMessage>> {
        return textMessagesLocalDataSource.getUnsentTextMessages(currentUserId)
    }

    override fun getUnsentMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>> {
        return textMessagesLocalDataSource.getUnsentTextMessagesFlow(currentUserId)
    }

    /**
     * Drops the stored unsent copy, then removes the message from the shown list by equality.
     */
    override fun deleteUnsentMessage(peer: ChatPeer, message: IMessage) {
        textMessagesLocalDataSource.dropUnsentTextMessage(message.id)
        return updateMessages(ChangeEvent(peer, listOf(), listOf(message)))
    }
}


/**
 * Lets merge return the current list untouched when nothing is added or removed.
 */
private fun ChangeEvent.isEmpty(): Boolean {
    return this.messagesToAdd.isEmpty() && this.messagesToRemove.isEmpty()
}

/**
 * Narrows an event stream to subtype T; reified keeps T available for the runtime is check.
 */
inline fun <reified T : IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> =
    this.filter { e -> e is T }.map { it as T }
