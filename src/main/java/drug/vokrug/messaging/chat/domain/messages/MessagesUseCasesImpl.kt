/*
 * Manages chat messages for the signed-in user on top of a message repository. Most reads and
 * sends are passed through to that repository, and the constructor starts a set of RxJava
 * subscriptions and reactor services that run until destroy. Each message-list answer is stored
 * and then pushed into an internal processor. After the ghost-mode delay, that processor's
 * pipeline removes messages every participant has read. New-message events are confirmed per chat
 * in batches, and typing and recording events are switched off if they are not refreshed for three
 * seconds. The remaining read-only flows combine chat state, message lists and user data into
 * values that decide what a chat screen shows.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isRealPeer
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Bound to the user scope, so one instance and its background subscriptions exist per signed-in
 * user until destroy is called.
 */
@UserScope
class MessagesUseCasesImpl @Inject constructor(
        internal val messagesRepository: IMessagesRepository,
        internal val chatsUseCases: IChatsUseCases,
        internal val dateRepository: IDateTimeUseCases,
        private val imageUseCases: ImageUseCases,
        private val localMessageUseCases: ILocalMessageUseCases,
        private val userUseCases: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val unsentMessagesHandler: UnsentMessagesReactorService,
        private val messageToTopHandler: MessageToTopReactorService,
        private val textMessagesAnswerHandler: TextMessageAnswerHandlerReactorService,
        private val readChatHandler: ReadChatReactorService,
        private val dropMttHandler: DropMessageToTopReactorService,
        configRepository: IConfigUseCases,
        rxSchedulersProvider: RxSchedulersProvider
) : IMessagesUseCases, IDestroyable {

    /**
     * Holds every subscription opened by init and by helpers such as requestHistory or
     * deleteHistory. clear disposes them all but leaves the container usable.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Scheduler for message-list answers, participant changes and the follow-up of history
     * requests.
     */
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Read once at construction. It is handled as possibly null, and getGhostMessageTTL treats
     * null the same as a disabled config.
     */
    private val ghostModeConfig = configRepository.getJson(Config.GHOST_MODE, GhostModeConfig::class.java)

    /**
     * Queue of (peer, messages) pairs to check for ghost-message removal. It is fed by
     * handleMessageListAnswer, refreshGhostMessages and participant changes, and read only by
     * removeGhostMessages. A PublishProcessor keeps nothing, so items sent while no one is
     * subscribed are lost.
     */
    private val ghostMessagesInternalHandler = PublishProcessor.create<Pair<ChatPeer, List<IMessage>>>()

    /**
     * share lets handleNewMessages and every getMessageEvents caller use one upstream subscription
     * to allEvents instead of one each. The upstream stays subscribed while at least one of them
     * is.
     */
    private val newMessageEvents: Flowable<NewMessageEvent> by lazy {
        messagesRepository
                .allEvents()
                .ofType(NewMessageEvent::class.java)
                .share()
    }

    /**
     * Starts every background subscription and reactor service as soon as the instance is built;
     * each stays active until destroy.
     */
    init {
        handleMessageListAnswer()
        handleNewMessages()
        readChatHandler.start()
        dropMttHandler.start()
        handleReadOnSyncHistory()
        cancelOngoingEvents()
        removeGhostMessages()
        textMessagesAnswerHandler.start()
        unsentMessagesHandler.start()
        messageToTopHandler.start()
    }

    /**
     * Local subscriptions are disposed before the repository is destroyed, so none of this class's
     * handlers reach the repository afterwards; the reactor services are stopped last.
     */
    override fun destroy() {
        compositeDisposable.clear()
        messagesRepository.destroy()
        textMessagesAnswerHandler.stop()
        unsentMessagesHandler.stop()
        messageToTopHandler.stop()
        dropMttHandler.stop()
        readChatHandler.stop()
    }

    override fun allEvents(): Flowable<IConversationEvent> = messagesRepository.allEvents()

    override fun getMessageEvents(): Flowable<NewMessageEvent> = newMessageEvents

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messagesRepository.connectPeerMaps(temporaryId, chatId)
    }

    /**
     * A slow consumer receives only the newest list, and intermediate lists are dropped.
     */
    override fun getMessages(peer: ChatPeer): Flowable<List<IMessage>> {
        return messagesRepository.messages(peer)
                .onBackpressureLatest()
    }

    override fun getLastMessageWithHasMore(peer: ChatPeer): Flowable<Pair<IMessage?, Boolean>> {
        return messagesRepository.getLastMessageWithHasMore(peer)
    }

    override fun getMessagesWithHasMore(peer: ChatPeer): Flowable<Pair<List<IMessage>, Boolean>> {
        return messagesRepository.getMessagesWithHasMore(peer)
    }

    override fun getEvents(peer: ChatPeer): Flowable<List<IChatEvent>> {
        return messagesRepository.chatEvents(peer)
    }

    /**
     * The message is created locally with its own timestamp, and the chat's timestamp is then
     * moved to that same time.
     */
    override fun sendNewTextMessage(peer: ChatPeer, text: String, ttl: Long, toTop: Boolean) {
        val message = localMessageUseCases.createTextMessage(text, ttl)
        messagesRepository.sendTextMessage(message, peer, toTop)
        chatsUseCases.updateChatTimestamp(peer, message.time)
    }

    /**
     * Only SUCCESS answers pass, and each is paired with the peer it was sent to.
     */
    override fun getSentMessagesFlow(): Flowable<Pair<ChatPeer, IMessage>> {
        return messagesRepository
                .getSentMessageAnswerFlow()
                .filter { it.state == SendingMessageState.State.SUCCESS }
                .map { answer ->
                    answer.message?.let { message ->
                        answer.peer to message
                    }
                }
    }

    /**
     * Compares the peer id only, so answers for any peer type with the same id pass, and every
     * state passes, not just success.
     */
    override fun getSentMessageStateFlow(peer: ChatPeer): Flowable<SendingMessageState.State> {
        return messagesRepository
                .getSentMessageAnswerFlow()
                .filter { it.peer.id == peer.id }
                .map { it.state }
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> {
        return messagesRepository.getMessagesListAnswer()
    }

    override fun deleteUnsentMessage(peer: ChatPeer, message: TextMessage) {
        messagesRepository.deleteUnsentMessage(peer, message)
    }

    override fun sendStickerMessage(
            peer: ChatPeer,
            stickerId: Long,
            ttl: Long
    ): Maybe<SendingMessageState> {
        return messagesRepository.sendStickerMessage(peer, stickerId, ttl)
    }

    override fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendingMessageState> {
        return messagesRepository.sendVoteMessage(peer, vote, source, paidTime, ttl, isFreeAction)
    }

    override fun sendPresentMessage(
            peer: ChatPeer,
            presentId: Long,
            text: String,
            source: String,
            paidTime: Long?,
            ttl: Long,
            isFreeAction: Boolean
    ): Maybe<SendingMessageState> {
        return messagesRepository.sendPresentMessage(peer, presentId, text, source, paidTime, ttl, isFreeAction)
    }

    /**
     * Goes through sendInternalMessage rather than a send call, and the created message is
     * returned to the caller.
     */
    override fun addSystemUserMessage(peer: ChatPeer, systemUserId: Long, text: String): TextMessage {
        val message = localMessageUseCases.createSystemUserTextMessage(systemUserId, text)
        messagesRepository.sendInternalMessage(peer, message)
        return message
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        messagesRepository.replaceMessage(peer, oldMessage, newMessage)
    }

    /**
     * Reads hasMore once and asks for minCount more messages only when it is true. For example, a
     * chat whose state says hasMore false makes no request. The subscription stays in
     * compositeDisposable.
     */
    override fun requestHistory(peer: ChatPeer) {
        val disposable =
            getChatHasMore(peer)
                    .subscribeOn(Schedulers.io())
                    .take(1)
                    .observeOn(messagesScheduler)
                    .filterIsTrue()
                    .subscribeWithLogError {
                        messagesRepository.requestMessages(peer, minCount)
                    }
        compositeDisposable.add(disposable)
    }

    /**
     * Asks for minCount messages relative to the given message id, without checking hasMore.
     */
    override fun updateHistory(peer: ChatPeer, messageId: Long) {
        messagesRepository.requestMessages(peer, messageId, minCount)
    }

    /**
     * Only peers that resolve to a real chat forward the state, using that chat's id; other peers
     * produce nothing.
     */
    override fun messageCreatingStateChange(peer: ChatPeer, creatingMessageState: CreatingMessageState) {
        val disposable = takeOneChat(peer)
                .filter { it.realChat() }
                .map { it.id }
                .subscribeWithLogError { chatId ->
                    messagesRepository.messageCreatingStateChange(chatId, creatingMessageState)
                }
        compositeDisposable.add(disposable)
    }

    /**
     * For example, a real peer with 12 cached messages and an incomplete chat has fewer than 20,
     * so requestHistory runs and still checks hasMore before asking.
     */
    override fun ensureMinMessagesCount(peer: ChatPeer) {
        if (peer.isRealPeer() && messagesRepository.currentMessageCount(peer) < minCount
                && !messagesRepository.isFullChat(peer)) {
            requestHistory(peer)
        }
    }

    /**
     * Works on the first message snapshot: cached photo images are deleted first. hasMore is then
     * cleared before the history is removed, so requestHistory and ensureMinMessagesCount will not
     * fetch it again.
     */
    override fun deleteHistory(peer: ChatPeer) {
        val disposable = getLastMessages(peer)
                .map { messageList ->
                    deletePhotoImages(messageList)
                }
                .subscribeWithLogError {
                    messagesRepository.setHasMore(peer, false)
                    messagesRepository.deleteHistory(peer)
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Deletes only PhotoMessage images, building each reference from its media id; video previews
     * are left alone.
     */
    private fun deletePhotoImages(messages: List<IMessage>) {
        messages
                .filterIsInstance(PhotoMessage::class.java)
                .map { it.mediaId }
                .map { ImageType.PHOTO_MESSAGE.getRef(it) }
                .forEach {
                    imageUseCases.deleteImage(it)
                }
    }

    /**
     * Page size for history requests and the threshold used by ensureMinMessagesCount.
     */
    private val minCount: Long
        get() = 20L

    /**
     * The configured ttl applies only when the config is present and enabled; otherwise 0, which
     * makes the ghost-removal delay zero. Used as seconds.
     */
    override fun getGhostMessageTTL(): Long =
            ghostModeConfig
                    ?.takeIf { it.enabled }
                    ?.ttl
                    ?: 0L

    /**
     * Any message whose sender is not the current user counts as incoming.
     */
    override fun isIncomeMessage(message: IMessage) = userUseCases.getCurrentUserId() != message.senderId

    /**
     * The viewer's own media is never blocked. Otherwise media is blocked while the chat is a
     * dialog, the sender is not a friend and the peer's media is not unlocked. Nothing is emitted
     * until all three sources have emitted.
     */
    override fun blockMediaPreview(peer: ChatPeer, message: IMediaMessage): Flowable<Boolean> {
        if (userUseCases.getCurrentUserId() == message.senderId) {
            return Flowable.just(false)
        }
        val chat = chatsUseCases.getChat(peer)
        return Flowable.combineLatest(
                chat.map { it.dialog },
                messagesRepository.isMediaUnlocked(peer),
                friendsUseCases.isFriendFlow(message.senderId),
                { isDialog, isUnlocked,  isFriend -> isDialog && !isFriend && !isUnlocked }
                )
    }

    override fun unblockMedia(peer: ChatPeer) {
        messagesRepository.unblockMedia(peer)
    }

    /**
     * zip pairs the chat with the first message snapshot, and getLastMessages takes one list, so
     * at most one provider is emitted. The title is read when the provider is built.
     */
    override fun getChatPhotoGalleryProvider(peer: ChatPeer): Flowable<IMediaCollectionProvider> {
        return Flowable.zip(
                takeOneChat(peer),
                getLastMessages(peer)
                        .map { messageList -> getMedia(messageList) }
        ) { chat, media ->
            object: IMediaCollectionProvider {
                override var id: Long? = peer.id
                override val type: IMediaCollectionProvider.ProviderType = IMediaCollectionProvider.ProviderType.CHAT
                override val media: List<IMediaCollectionProvider.Media> = media
                override val title: String = chatsUseCases.getChatTitle(chat)
                override val subtitle: String = ""
            }
        }
    }

    /**
     * Every IMediaMessage is passed to createMediaForGallery, which throws for kinds other than
     * video and photo.
     */
    private fun getMedia(messageList: List<IMessage>): List<IMediaCollectionProvider.Media> {
        return messageList.asSequence()
                .filterIsInstance<IMediaMessage>()
                .map { mediaMessage -> createMediaForGallery(mediaMessage) }
                .toList()
    }

    /**
     * Emits the hasMore flag of each chat state the repository reports, including repeats.
     */
    override fun getChatHasMore(peer: ChatPeer): Flowable<Boolean> {
        return messagesRepository.chatState(peer).map { chatState ->
            chatState.hasMore
        }
    }

    /**
     * Group chats always get NONE; dialogs are decided by getDialogImpressStyle.
     */
    override fun getChatImpressStyle(peer: ChatPeer): Flowable<ChatImpressABTestConfig.Type> {
        return takeOneChat(peer).flatMap { chat ->
            if (chat.dialog) {
                getDialogImpressStyle(peer, chat)
            } else {
                Flowable.just(ChatImpressABTestConfig.Type.NONE)
            }
        }
    }

    /**
     * True only while the user's vip value is not 1, the repository reports an offer for the peer,
     * and getChatVipOfferInProperState is true. It is recomputed whenever any of the three
     * changes.
     */
    override fun chatHasVipOffer(peer: ChatPeer): Flowable<Boolean> {
        val currentUserId = userUseCases.getCurrentUserId()
        return Flowable.combineLatest(
            userUseCases
                .getSharedUserObserver(currentUserId)
                .map { it.vip },
            messagesRepository
                .getVipOffer(peer),
            getChatVipOfferInProperState(peer, currentUserId),
            { vip, vipOffer, chatInProperState -> vip != 1L && vipOffer && chatInProperState }
        )
    }

    /**
     * True for a non-dialog chat whose full history is loaded, that is, hasMore is false.
     */
    override fun chatHasStartInfo(peer: ChatPeer): Flowable<Boolean> {
        return Flowable.combineLatest(
                takeOneChat(peer).map { it.dialog },
                getChatHasMore(peer),
                { isDialog, hasMore -> !isDialog && !hasMore }
        )
    }

    /**
     * True for a support chat whose full history is loaded.
     */
    override fun chatHasSupportInfo(peer: ChatPeer): Flowable<Boolean> {
        return Flowable.combineLatest(
            takeOneChat(peer).map(chatsUseCases::isSupportChat),
            getChatHasMore(peer),
                { isSupport, hasMore -> isSupport && !hasMore }
        )
    }

    /**
     * Group chats always get false; dialogs are decided by getDialogHasStrangerActions.
     */
    override fun chatHasStrangerActions(peer: ChatPeer): Flowable<Boolean> {
        return takeOneChat(peer).flatMap { chat ->
            if (chat.dialog) {
                getDialogHasStrangerActions(peer, chat)
            } else {
                Flowable.just(false)
            }
        }
    }

    /**
     * Keeps ongoing events whose going flag is set, then collects distinct user ids per kind,
     * leaving out the current user. For example, typing events by users 5, 5 and the current user
     * plus a recording by 7 give typing {5} and recording {7}.
     */
    override fun getTypingRecordingEvents(peer: ChatPeer): Flowable<TypingRecordingState> =
            messagesRepository
                    .chatEvents(peer)
                    .map { list -> list.filter { it is IOngoingChatEvent && it.going } }
                    .map { chatEventsList ->
                        val eventsSequence = chatEventsList.asSequence()
                        val typing = eventsSequence
                                .filterIsInstance<TypingChatEvent>()
                                .map { it.userId }
                                .filterNot { userUseCases.isCurrentUser(it) }
                                .toSet()

                        val recording = eventsSequence
                                .filterIsInstance<RecordingChatEvent>()
                                .map { it.userId }
                                .filterNot { userUseCases.isCurrentUser(it) }
                                .toSet()
                        TypingRecordingState(
                                typing = typing,
                                recording = recording
                        )
                    }

    override fun getSentMessagesMapping(peer: ChatPeer): Flowable<Map<Long, Long>> {
        return messagesRepository
                .getSentMessagesMapping(peer)
    }

    /**
     * The local event is anchored after the newest message id, so the title change follows the
     * messages already present.
     */
    override fun setChatTitle(peer: ChatPeer, title: String) {
        val event = TitleChatEvent(
                chatId = peer.id,
                userId = userUseCases.getCurrentUserId(),
                afterMessageId = messagesRepository.getNewestMessageId(peer),
                title = title
        )
        messagesRepository.generateLocalEvent(event)
    }

    /**
     * The newest id is read once, so every ParticipantLeftChatEvent for the batch is anchored
     * after the same message.
     */
    override fun participantsRemoved(peer: ChatPeer, users: List<Long>) {
        val messageId = messagesRepository.getNewestMessageId(peer)
        users
                .map { userId ->
                    ParticipantLeftChatEvent(
                            chatId = peer.id,
                            userId = userId,
                            afterMessageId = messageId
                    )
                }
                .forEach { event ->
                messagesRepository.generateLocalEvent(event)
            }
    }

    /**
     * For real chats only, adds a local read event by the message's sender at the message's own
     * id.
     */
    override fun mediaMessageSent(peer: ChatPeer, message: IMediaMessage) {
        val disposable = takeOneChat(peer)
                .filter { it.realChat() }.map { it.id }
                .map { ReadChatEvent(it, message.senderId, message.id) }
                .subscribeWithLogError(messagesRepository::generateLocalEvent)
        compositeDisposable.add(disposable)
    }

    /**
     * Queues the list for the same ghost-removal check as loaded history.
     */
    override fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>) {
        ghostMessagesInternalHandler.onNext(peer to list)
    }

    /**
     * The read event by the new message's author is generated before the message itself is stored.
     */
    override fun handleNewMessage(peer: ChatPeer, newMessageEvent: NewMessageEvent) {
        val event = ReadChatEvent(
                newMessageEvent.chatId,
                newMessageEvent.userId,
                newMessageEvent.message.id
        )
        messagesRepository.generateLocalEvent(event)
        messagesRepository.setMessage(peer, newMessageEvent.message)
    }

    override fun setMessage(peer: ChatPeer, message: IMessage) {
        messagesRepository.setMessage(peer, message)
    }

    override fun getUnsentMessagesFlow(currentUserId: Long) = messagesRepository.getUnsentMessagesFlow(currentUserId)

    override fun sendMarkMessageAsRead(chatId: Long, messageId: Long) =
            messagesRepository.markMessageAsRead(chatId, messageId)

    /**
     * The local read event is attributed to the current user, and the chat is then marked as read
     * through the chats use cases.
     */
    override fun markMessageAsRead(peer: ChatPeer, messageId: Long) {
        val currentUserId = userUseCases.getCurrentUserId()
        val event = ReadChatEvent(peer.id, currentUserId, messageId)
        messagesRepository.generateLocalEvent(event)
        chatsUseCases.markChatAsRead(peer)
    }

    override fun saveMessageText(chat: Chat, text: String) = messagesRepository.saveMessageText(chat, text)

    override fun getSavedMessageText(chat: Chat) = messagesRepository.getSavedMessageText(chat)

    override fun sendShareStreamMessage(
            peer: ChatPeer,
            videoStreamId: Long,
            ttl: Long
    ) = messagesRepository.sendShareStreamMessage(peer, videoStreamId, ttl)

    override fun messagesList(peer: ChatPeer): List<IMessage> {
        return messagesRepository.messagesList(peer)
    }

    // Replaces every ongoing event of type T with the event built by newEventCreator once cancelTime has passed
    private inline fun <reified T : IOngoingChatEvent> cancelOngoingEvent(
        cancelTime: Long,
        crossinline newEventCreator: (T) -> T
    ) {
        // Each event of type T is looked at again cancelTime ms later, and the off event is
        // applied only if, among the chat's events at that point, the same user's latest going
        // event is at least cancelTime old in server time. For example, typing at 10000 with no
        // refresh gives 13000 - 10000 = 3000, which is enough, so going false is applied. A
        // refresh at 12000 gives 1000, which is not enough. No going event left means no change.
        val disposable =
            messagesRepository
                    .allEvents()
                    .ofType(T::class.java)
                    .delay(cancelTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribeWithLogError { oldEvent ->
                        val currentTimestamp = dateRepository.getServerTime()
                        messagesRepository.newConditionalEvent(
                                peer = ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId),
                                event = newEventCreator(oldEvent),
                                condition = { events -> events.filterIsInstance<T>().lastOrNull { it.going && it.userId == oldEvent.userId }?.time?.let { lastEventTime: Long ->
                                    oldEvent.going && currentTimestamp - lastEventTime >= cancelTime
                                } ?: false }
                        )
                    }
        compositeDisposable.add(disposable)
    }

    /**
     * Single point through which every chat lookup in this class goes.
     */
    private fun takeOneChat(peer: ChatPeer) = chatsUseCases.takeOneChat(peer)

    /**
     * Only the first emitted list, so callers do not react to later message changes.
     */
    private fun getLastMessages(peer: ChatPeer): Flowable<List<IMessage>> {
        return getMessages(peer).take(1)
    }

    /**
     * The impression is shown only when history is fully loaded, the first snapshot has no
     * incoming messages and the opponent's role is USUAL. If so, membership in either
     * message-to-top test picks MESSAGE_TO_TOP; otherwise the style comes from the config factory
     * for the current user id.
     */
    private fun getDialogImpressStyle(peer: ChatPeer, chat: Chat): Flowable<ChatImpressABTestConfig.Type> {
        val notSystemUserDialogFlow = Flowable
                .just(chatsUseCases.getDialogOpponentId(chat))
                .flatMap { userUseCases.getSharedUserObserver(it) }
                .map { it.role }
                .map { UserRole.USUAL == it }
        val hasNoIncomeFlow = getLastMessages(peer)
                .map { list -> list.none { isIncomeMessage(it) } }
        return Flowable.combineLatest(
                getChatHasMore(peer),
                hasNoIncomeFlow,
                notSystemUserDialogFlow,
                { hasMore, hasNoIncome, notSystemUser -> !hasMore && hasNoIncome && notSystemUser }
        )
                .map { showImpress ->
                    if (showImpress) {
                        val abTest = userUseCases.getCurrentUserActiveAbTest()
                        val isMttByAbTest = arrayOf(
                                AbTest.Active.MESSAGE_TO_TOP_AVAILABLE_1,
                                AbTest.Active.MESSAGE_TO_TOP_AVAILABLE_2
                        )
                                .any { abTest.contains(it) }
                        if (isMttByAbTest) {
                            ChatImpressABTestConfig.Type.MESSAGE_TO_TOP
                        }
                        else {
                            ChatImpressABTestConfig.Factory.get().getStyleType(userUseCases.getCurrentUserId())
                        }
                    } else {
                        ChatImpressABTestConfig.Type.NONE
                    }
                }
    }

    /**
     * For each (chat, hasMore) pair, only a fully loaded dialog that is not a support chat and
     * passes notSystemUserDialog follows the live message list. It is true when the user sent
     * something, nothing is a vote or present, and nothing is incoming. For example, two own texts
     * give true; adding one incoming text gives false.
     */
    private fun getChatVipOfferInProperState(peer: ChatPeer, currentUserId: Long): Flowable<Boolean> {
        return Flowable.combineLatest(
                takeOneChat(peer),
                getChatHasMore(peer),
                { chat, hasMore ->  chat to hasMore}
        )
                .flatMap { (chat, hasMore) ->
                    val isSystemUserFlow = !chatsUseCases.notSystemUserDialog(chat)
                    val isSupport = chatsUseCases.isSupportChat(chat)
                    if (!hasMore && chat.dialog && !isSystemUserFlow && !isSupport) {
                        getMessages(peer)
                                .map { messageList ->
                                    val hasUserMessages = messageList.any { (it.senderId == currentUserId) }
                                    val isUnacceptableMessages = messageList
                                            .any { (it is VoteMessage || it is PresentMessage) }
                                    val hasNoIncomingMessages = messageList.none(this::isIncomeMessage)
                                    hasUserMessages && !isUnacceptableMessages && hasNoIncomingMessages
                                }
                    } else {
                        Flowable.just(false)
                    }
                }
    }

    /**
     * A missing opponent or a role other than USUAL gives false without subscribing to anything.
     * Otherwise the result is true when history is loaded, every message in the first snapshot is
     * incoming, and the opponent is not a friend. An empty snapshot counts as all incoming.
     */
    private fun getDialogHasStrangerActions(peer: ChatPeer, chat: Chat): Flowable<Boolean> {
        val opponentId = chatsUseCases.getDialogOpponentId(chat) ?: return Flowable.just(false)
        if (userUseCases.getSharedUser(opponentId).role != UserRole.USUAL) {
            return Flowable.just(false)
        }
        return Flowable.combineLatest(
                getChatHasMore(peer),
                getLastMessages(peer)
                        .map { messages -> messages.all { isIncomeMessage(it) } },
                friendsUseCases.isFriendFlow(opponentId),
                { hasMore, isOnlyIncome, isFriend -> !hasMore && isOnlyIncome && !isFriend }
        )
    }

    /**
     * forbidExternalStorage is true exactly for incoming media; any other message kind throws
     * IllegalArgumentException.
     */
    private fun createMediaForGallery(mediaMessage: IMediaMessage): IMediaCollectionProvider.Media {
        val isIncomeMessage = isIncomeMessage(mediaMessage)
        return when (mediaMessage) {
            is VideoMessage -> IMediaCollectionProvider.Media(
                type = IMediaCollectionProvider.Media.Type.VIDEO,
                ref = ImageType.VIDEO_MESSAGE_PREVIEW.getRef(mediaMessage.mediaId),
                forbidExternalStorage = isIncomeMessage
            )
            is PhotoMessage -> IMediaCollectionProvider.Media(
                type = IMediaCollectionProvider.Media.Type.PHOTO,
                ref = ImageType.PHOTO_MESSAGE.getRef(mediaMessage.mediaId),
                forbidExternalStorage = isIncomeMessage
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Each answer is stored in the repository first and then queued for the ghost check with its
     * peer and messages.
     */
    private fun handleMessageListAnswer() {
        val disposable = getMessagesListAnswer()
                .subscribeOn(messagesScheduler)
                .doOnNext(messagesRepository::setRequestMessagesListAnswer)
                .map { answer -> answer.peer to answer.messages }
                .subscribeWithLogError(ghostMessagesInternalHandler::onNext)
        compositeDisposable.add(disposable)
    }

    /**
     * Collects events in 500 ms windows, skips empty windows, and confirms the highest message id
     * per chat. For example, ids 40 and 42 in chat 1 and id 7 in chat 2 give {1: 42, 2: 7}.
     */
    private fun handleNewMessages() {
        val disposable = newMessageEvents
                .buffer(500, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() }
                .subscribeWithLogError { list ->
                    messagesRepository.confirmMessageReceiving(
                            list.groupBy { it.chatId }
                                    .mapValues { (_, events) ->
                                        events.asSequence()
                                                .map { it.message.id }
                                                .maxOrNull()
                                    }
                                    .filterValues { it != null }
                                    .mapValues { (_, value) -> value!! }
                    )
                }
        compositeDisposable.add(disposable)
    }

    /**
     * When a non-empty message list arrives for a chat that is currently shown, that chat is
     * marked read. withLatestFrom drops answers until the shown-peer list has emitted once.
     */
    private fun handleReadOnSyncHistory() {
        val disposable = getMessagesListAnswer()
                .withLatestFrom(
                        chatsUseCases.getPeersForShownChats(),
                        { newestMessageList, shownPeers -> newestMessageList to shownPeers }
                )
                .subscribeOn(messagesScheduler)
                .filter { (newestMessageList, shownPeers) ->
                    newestMessageList.messages.isNotEmpty() &&
                            shownPeers.any { newestMessageList.peer == it }
                }
                .map { (newestMessageList, _) -> newestMessageList.peer }
                .flatMapMaybe { markChatRead(it) }
                .subscribeWithLogError()
        compositeDisposable.add(disposable)
    }

    /**
     * With no unread messages, nothing is sent and the result is false, except that system-user
     * chats still get a local read at id 0. Otherwise the newest id is sent to the server. When
     * the server's flag is true, or the chat is a system-user chat, the local read and the chat's
     * read state are updated.
     */
    override fun markChatRead(peer: ChatPeer): Maybe<Boolean> =
            takeOneChat(peer)
                    .firstElement()
                    .flatMap { chat ->
                        if (chat.unreadCount <= 0) {
                            Maybe.just(Triple(chat, false, 0L))
                        } else {
                            val newestMessageId = messagesRepository.getNewestMessageId(chat.peer())
                            sendMarkMessageAsRead(chat.id, newestMessageId)
                                    .map { markResult -> Triple(chat, markResult.second, newestMessageId) }
                        }
                    }
                    .map { (chat, result, messageId) ->
                        val markRead = result || chatsUseCases.systemUserChat(chat)
                        if (markRead) {
                            markMessageAsRead(chat.peer(), messageId)
                        }
                        markRead
                    }

    /**
     * The everybody-read id is captured when a list arrives, before the delay. The delay length is
     * read once here at construction. After it passes, the messages allowed to go are removed. The
     * second subscription requeues the first snapshot whenever participants change, so read ids
     * are checked again.
     */
    private fun removeGhostMessages() {
        val chatEventsObservable = ghostMessagesInternalHandler
                .filter { (_, messages) -> messages.isNotEmpty() }
                .flatMap { (peer, messages) ->
                    takeOneChat(peer).map { chat -> chat to messages }
                }
                .filter { (chat, _) -> chat.realChat() && chat.participants.isNotEmpty() }
                .map { (chat, messages) ->
                    Triple(
                            first = chat.peer(),
                            second = messages,
                            third = getEverybodyReadId(chat)
                    )
                }
                .delay(getGhostMessageTTL(), TimeUnit.SECONDS)
                .map { (chatPeer, messages, everybodyReadId) ->
                    chatPeer to getGhostMessagesToRemove(messages, everybodyReadId)
                }
                .filter { (_, ghostMessagesToRemove) -> ghostMessagesToRemove.isNotEmpty() }
                .subscribeWithLogError { (peer, list) -> messagesRepository.removeMessages(peer, list) }
        compositeDisposable.add(chatEventsObservable)

        val participantsChangedObservable = chatsUseCases.getRepositoryChatStates()
                .subscribeOn(messagesScheduler)
                .filter { it.state == RepositoryChatState.State.PARTICIPANTS_CHANGED }
                .flatMap { (peer, _) -> getLastMessages(peer).map { messages -> peer to messages }}
                .subscribeWithLogError(ghostMessagesInternalHandler::onNext)
        compositeDisposable.add(participantsChangedObservable)
    }

    /**
     * Smallest lastReadMessageId among participants, which is the highest id everyone has read.
     * For example, 50, 47 and 60 give 47; no participants give 0.
     */
    private fun getEverybodyReadId(chat: Chat): Long {
        return chat
                .participants
                .asSequence()
                .map { it.lastReadMessageId }
                .minOrNull()
                ?: 0L
    }

    /**
     * A message goes when its id is at or below everybodyReadId, its messagesTtl is positive, and,
     * if it is incoming audio or video, it was listened to or watched. For example, with 47, a
     * text at 45 goes, unlistened incoming audio at 40 stays, and a text at 48 stays.
     */
    private fun getGhostMessagesToRemove(messages: List<IMessage>, everybodyReadId: Long): List<IMessage> {
        val validator = fun(message: IMessage): Boolean {
            val isAudioWhitelisted = message !is AudioMessage || message.listened || !isIncomeMessage(message)
            val isVideoWhitelisted = message !is VideoMessage || message.watched || !isIncomeMessage(message)
            return isAudioWhitelisted
                    && isVideoWhitelisted
                    && message.id <= everybodyReadId && message.messagesTtl > 0
        }
        return messages.filter(validator)
    }

    /**
     * Typing and recording both expire after 3000 ms. Each copy keeps every field of the original
     * except going, which becomes false.
     */
    private fun cancelOngoingEvents() {
        val cancelEventTimeInMilliseconds: Long = 3000
        cancelOngoingEvent<TypingChatEvent>(cancelEventTimeInMilliseconds) { it.copy(going = false) }
        cancelOngoingEvent<RecordingChatEvent>(cancelEventTimeInMilliseconds) { it.copy(going = false) }
    }
}
