/*
 * Sits between chat screens and the chat, message, participant and chat-list use cases, and
 * exposes each conversation action as one call. Most operations first resolve a ChatPeer to a
 * loaded Chat through chatsUseCases.takeOneChat, then act on the peer taken from that chat. Rx
 * subscriptions made along the way go into one CompositeDisposable and are released in destroy.
 * The constructor starts work that lives for the whole user scope: re-syncing the chat list after
 * a relogin, loading the system and support user chats, and the online-status reactor. Paid gift
 * and vote sends are wrapped in IPurchaseExecutor objects whose answers come from the send state.
 */
package drug.vokrug.messaging.chat.domain

import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.messaging.chat.domain.chats.isRealPeer
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@UserScope
class ConversationUseCasesImpl @Inject constructor(
        private val chatsUseCases: IChatsUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases,
        private val chatsListUseCases: IChatsListUseCases,
        private val userRepo: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val configRepository: IConfigUseCases,
        private val stickerUseCases: IStickersUseCases,
        private val statUseCases: IStatUseCases,
        private val onlineReactorService: OnlineStatusReactorService,
        supportUseCases: ISupportUseCases,
        loginService: ILoginService,
        rxSchedulersProvider: RxSchedulersProvider
) : IConversationUseCases, IDestroyable {

    /**
     * Collects every long-lived subscription made here so that destroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Scheduler that addSystemUserMessage subscribes on.
     */
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Built from the same use case instances and the current user id. connectPeerMaps delegates to
     * it, and destroy releases it.
     */
    private val useCasesConnector = UseCasesConnector(
            chatsUseCases,
            messagesUseCases,
            userRepo.currentUserId,
            chatsListUseCases,
            chatParticipantsUseCases,
            rxSchedulersProvider
    )

    init {
        // Only RELOGIN states pass the filter, so the first login does not trigger a chat-list
        // sync here; errors go to handleThrowable.
        compositeDisposable.add(loginService.getLoginState().filter(ILoginService.LoginState.RELOGIN::equals).subscribe({ chatsListUseCases.syncWithServer() }, ::handleThrowable))
        // Each system or support user id that arrives is turned into a USER peer and its chat is
        // taken once. The result is discarded; only errors are handled.
        compositeDisposable.add(userRepo.systemUserIdFlow()
                .mergeWith(supportUseCases.requestSupportUserId().toFlowable())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { ChatPeer(ChatPeer.Type.USER, it).let(chatsUseCases::takeOneChat) }
                .subscribe({ }, ::handleThrowable))
        // Paired with the stop call at the end of destroy.
        onlineReactorService.start()
    }

    override fun destroy() {
        // Disposing first stops the subscriptions that call into the use cases before those use
        // cases are destroyed below.
        compositeDisposable.dispose()
        useCasesConnector.destroy()
        chatsUseCases.destroy()
        chatParticipantsUseCases.destroy()
        chatsListUseCases.destroy()
        onlineReactorService.stop()
    }

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        useCasesConnector.connectPeerMaps(temporaryId, chatId)
    }

    override fun sendTextMessage(peer: ChatPeer, text: String, source: String, toTop: Boolean) {
        // Stats are reported before the send, with the text length as the length argument.
        trackMessageStats(MessageOperation.SEND, peer, "text", text.length, source)
        // The TTL is looked up per peer at send time and passed along with the message.
        messagesUseCases.sendNewTextMessage(peer, text, chatsUseCases.getChatTtl(peer), toTop)
    }

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, source: String): Maybe<SendingMessageState> {
        trackMessageStats(MessageOperation.SEND, peer, "sticker", 0, source)
        // The sticker's rating is updated as soon as the send is requested, whatever the send's
        // outcome.
        stickerUseCases.updateRating(stickerId)
        return messagesUseCases.sendStickerMessage(peer, stickerId, chatsUseCases.getChatTtl(peer))
    }

    override fun getSendGiftPurchaseExecutor(userId: Long, giftId: Long, source: String, text: String, isFreeAction: Boolean): IPurchaseExecutor {
        val peer = ChatPeer(ChatPeer.Type.USER, userId)
        // Wallet purchases send without a paid time and with isFreeAction false. Other purchases
        // pass the executor's unique value as paidTime, together with the caller's isFreeAction.
        return object : IPurchaseExecutor() {
            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
                return sendPresentMessage(peer, giftId, text, source)
            }

            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
                return sendPresentMessage(peer, giftId, text, source, paidTime = unique, isFreeAction = isFreeAction)
            }
        }
    }

    override fun getSendVotePurchaseExecutor(userId: Long, vote: Boolean, source: String, text: String, isFreeAction: Boolean): IPurchaseExecutor {
        val peer = ChatPeer(ChatPeer.Type.USER, userId)
        // Same split as the gift executor: only purchased passes paidTime and isFreeAction.
        return object : IPurchaseExecutor() {
            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
                return sendVoteMessage(peer, vote, source)
            }

            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
                return sendVoteMessage(peer, vote, source, paidTime = unique, isFreeAction = isFreeAction)
            }
        }
    }

    private fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long? = null, isFreeAction: Boolean = false): Maybe<IPurchaseExecutor.AnswerType> {
        // Any error from the send becomes PAID_MESSAGE_ERROR, so the purchase flow receives
        // UNKNOWN_ERROR instead of an Rx error.
        return messagesUseCases.sendPresentMessage(peer, presentId, text, source, paidTime, chatsUseCases.getChatTtl(peer), isFreeAction)
                .map(SendingMessageState::state)
                .onErrorReturn { SendingMessageState.State.PAID_MESSAGE_ERROR }
                .toPurchaseAnswer()
    }

    private fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long? = null, isFreeAction: Boolean = false): Maybe<IPurchaseExecutor.AnswerType> {
        return messagesUseCases.sendVoteMessage(peer, vote, source, paidTime, chatsUseCases.getChatTtl(peer), isFreeAction)
                .map(SendingMessageState::state)
                .onErrorReturn { SendingMessageState.State.PAID_MESSAGE_ERROR }
                .toPurchaseAnswer()
    }

    /**
     * Maps a send state to a purchase answer. IGNORE_ERROR completes empty with no answer.
     * SUCCESS, PAID_MESSAGE_ERROR and NO_MONEY_ERROR map to their counterparts, and any other
     * state counts as SUCCESS.
     */
    private fun Maybe<SendingMessageState.State>.toPurchaseAnswer(): Maybe<IPurchaseExecutor.AnswerType> {
        return this.flatMap { state ->
            if (state == SendingMessageState.State.IGNORE_ERROR) {
                Maybe.empty()
            } else {
                val answerType = when (state) {
                    SendingMessageState.State.SUCCESS -> IPurchaseExecutor.AnswerType.SUCCESS
                    SendingMessageState.State.PAID_MESSAGE_ERROR -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
                    SendingMessageState.State.NO_MONEY_ERROR -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
                    else -> IPurchaseExecutor.AnswerType.SUCCESS
                }
                Maybe.just(answerType)
            }
        }
    }

    override fun requestMessages(peer: ChatPeer) {
        // Non-real peers have no history to request, so they are skipped.
        if (!peer.isRealPeer()) return
        messagesUseCases.requestHistory(peer)
    }

    override fun replaceMessage(peer: ChatPeer, oldMessage: IMessage?, newMessage: IMessage?) {
        messagesUseCases.replaceMessage(peer, oldMessage, newMessage)
        // When there is no new message, the chat timestamp is left as it was.
        newMessage ?: return
        chatsUseCases.updateChatTimestamp(peer, newMessage.time)
    }

    override fun markAudioMessageListened(peer: ChatPeer, message: AudioMessage) {
        // The copy flags the message as listened. It replaces the original, and then the ghost
        // copies are refreshed from that new instance.
        val newMessage = message.copy(listened = true)
        messagesUseCases.replaceMessage(peer, message, newMessage)
        messagesUseCases.refreshGhostMessages(peer, listOf(newMessage))
    }

    override fun markVideoMessageWatched(peer: ChatPeer, message: VideoMessage) {
        val newMessage = message.copy(watched = true)
        messagesUseCases.replaceMessage(peer, message, newMessage)
        messagesUseCases.refreshGhostMessages(peer, listOf(newMessage))
    }

    override fun markChatRead(peer: ChatPeer) {
        // Errors are logged and swallowed, so a failed read mark never reaches the UI.
        compositeDisposable.add(messagesUseCases.markChatRead(peer)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe())
    }

    override fun addSystemUserMessage(texts: List<String>) {
        // switchMap restarts the whole sequence whenever a new system user id arrives, abandoning
        // texts not yet shown for the old id. concatMap delays each text in turn, so three texts
        // appear about 3, 6 and 9 seconds after the chat is found. An empty list emits nothing.
        userRepo.systemUserIdFlow()
                .subscribeOn(messagesScheduler)
                .switchMap {
                    ChatPeer(ChatPeer.Type.USER, it)
                            .let(chatsUseCases::takeOneChat)
                            .map { chat -> it to chat }
                }
                .filter { texts.isNotEmpty() }
                .flatMap { (systemUserId: Long, chat: Chat) ->
                    Flowable.fromIterable(texts)
                            .concatMap { Flowable.just(it).delay(SYSTEM_MESSAGE_SHOW_DELAY_SEC, TimeUnit.SECONDS) }
                            .map { Triple(systemUserId, chat, it) }
                }
                .subscribe({ (systemUserId: Long, chat: Chat, text: String) ->
                    val peer = when {
                        // A chat with id 0 is addressed through a plain USER peer for the system
                        // user instead of its own peer.
                        chat.id == 0L -> ChatPeer(ChatPeer.Type.USER, systemUserId)
                        else -> chat.peer()
                    }
                    // The added message's time is then used to record the system message on the
                    // chat, after the chat is put in the list.
                    val timeStampMessage = messagesUseCases.addSystemUserMessage(peer, systemUserId, text)
                    chatsListUseCases.addChatToList(peer)
                    chatsUseCases.systemMessageAdded(peer, timeStampMessage.time)
                }, ::handleThrowable)
                .also { compositeDisposable.add(it) }
    }

    override fun getChatsListWithChats(): Flowable<List<Chat>> {
        // Keeps only the Chat half of each peer-to-chat pair in the list.
        return chatsListUseCases.getMappedChatPeerListToChatList().mapList { (_, chat) -> chat }
    }

    override fun closeChat(peer: ChatPeer?, deleteHistory: Boolean) {
        peer ?: return
        if (!peer.isRealPeer()) return
        // Only real chats pass the filter. The peer used below comes from the loaded chat and may
        // differ from the argument. History is deleted before closing, so both happen against the
        // same peer.
        compositeDisposable.add(chatsUseCases.takeOneChat(peer)
                .filter(Chat::realChat)
                .subscribe({ chat ->
                    val currentPeer = chat.peer()
                    if (deleteHistory) {
                        messagesUseCases.deleteHistory(currentPeer)
                    }
                    chatsListUseCases.closeChat(currentPeer)
                    chatsUseCases.closeChat(currentPeer)
                }, ::handleThrowable))
    }

    override fun deleteHistory(peer: ChatPeer?, closeChat: Boolean) {
        peer ?: return
        // Unlike closeChat, there is no isRealPeer check on the argument; the realChat filter on
        // the loaded chat is the only guard.
        compositeDisposable.add(chatsUseCases.takeOneChat(peer)
                .filter(Chat::realChat)
                .subscribe({ chat ->
                    val currentPeer = chat.peer()
                    messagesUseCases.deleteHistory(currentPeer)
                    if (closeChat) {
                        chatsListUseCases.closeChat(currentPeer)
                        chatsUseCases.closeChat(currentPeer)
                    }
                }, ::handleThrowable))
    }

    override fun setupPinnedChats(peers: List<ChatPeer>) {
        chatsListUseCases.setupPinnedChats(peers)
        // Each pinned peer then gets its history requested; requestMessages skips non-real peers.
        peers.forEach(::requestMessages)
    }

    override fun isChatPinned(peer: ChatPeer?): Boolean {
        // A null peer counts as not pinned.
        return peer?.let(chatsListUseCases::isChatPinned) ?: false
    }

    override fun addChatParticipants(peer: ChatPeer?, usersIds: List<Long>): Maybe<Boolean> {
        // Null or non-real peers answer false without contacting the server.
        peer ?: return Maybe.just(false)
        if (!peer.isRealPeer()) return Maybe.just(false)
        // The exact result class is compared, so only Success and TooManyParticipants give true.
        // For example, a TooManyParticipants result still reports true, and any other result gives
        // false.
        return chatParticipantsUseCases.addChatParticipants(peer.id, usersIds).map { result ->
            result::class in arrayOf(AddChatParticipantsResult.Success::class, AddChatParticipantsResult.TooManyParticipants::class)
        }
    }

    override fun removeChatParticipants(peer: ChatPeer?, usersIds: List<Long>) {
        if (peer == null || !peer.isRealPeer()) return
        // Only a Success result tells the messages side about the removal. Other results, and
        // errors after logging, finish silently.
        compositeDisposable.add(chatParticipantsUseCases.removeChatParticipants(peer.id, usersIds)
                .ofType(RemoveChatParticipantsResult.Success::class.java)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    messagesUseCases.participantsRemoved(peer, usersIds)
                })
    }

    override fun leaveChat(peer: ChatPeer?) {
        // Leaving a chat is removing the current user from it, with the same null and real-peer
        // checks.
        removeChatParticipants(peer, listOf(userRepo.currentUserId))
    }

    override fun setChatTitle(peer: ChatPeer, title: String) {
        if (!peer.isRealPeer()) return
        // A failed title change is logged and otherwise ignored.
        compositeDisposable.add(chatsUseCases.setChatTitle(peer.id, title).doOnError(::handleThrowable).onErrorComplete().subscribe())
    }

    override fun getChatMeta(peer: ChatPeer): Flowable<ChatMeta> {
        // An empty meta becomes an empty map with mask 0. With that mask no ChatAction bit is set,
        // so getChatActions finds no server-granted actions.
        return chatsUseCases.getMeta(peer).defaultIfEmpty(ChatMeta(emptyMap(), 0L))
    }

    override fun getChatWithActions(peer: ChatPeer): Flowable<Pair<Chat, Set<ChatAction>>> {
        // Emits once both the chat and its meta have arrived, then on each change of either. The
        // meta source always emits because of the default in getChatMeta.
        return Flowable.combineLatest(
                chatsUseCases.getChat(peer),
                getChatMeta(peer),
                { chat: Chat, meta: ChatMeta ->
                    chat to getChatActions(chat, meta)
                }
        )
    }

    override fun createChat(usersIds: List<Long>): Maybe<Pair<Boolean, ChatPeer>> {
        // The new chat is added to the list only when creation succeeded and a peer came back; the
        // result itself passes through unchanged.
        return chatsUseCases.createChat(usersIds).doOnSuccess { (success, peer) ->
            if (!success || peer == null) return@doOnSuccess
            chatsListUseCases.addChatToList(peer)
        }
    }

    override fun getMaxParticipantsInChat(): Int {
        return configRepository.getInt(Config.CHAT_MAX_PARTICIPANTS)
    }

    /**
     * Takes the current messages once and pairs them with the chat. withLatestFrom drops the chat
     * if no message list has arrived by the time the chat emits.
     */
    override fun trackMessageStats(operation: MessageOperation, chatPeer: ChatPeer, @UnifyStatistics.ClientSendMessageContent content: String, length: Int, source: String) {
        compositeDisposable.add(messagesUseCases.getMessages(chatPeer)
                .take(1)
                .let { messagesFlowable ->
                    chatsUseCases.takeOneChat(chatPeer)
                            .subscribeOn(Schedulers.io())
                            .withLatestFrom(messagesFlowable) { chat, messages -> chat to messages }
                }
                .subscribe({ (chat: Chat, messages: List<IMessage>) ->
                    val (sex, userType) = if (chat.dialog) {
                        val opponentId = chatParticipantsUseCases.getDialogOpponentId(chat)
                        if (opponentId != null) {
                            // A true sex flag is reported as "m", false as "f".
                            val sex = if (userRepo.getSharedUser(opponentId).sex) "m" else "f"
                            // System user is checked before friendship, so a system user who is
                            // also a friend is reported as "systemUser".
                            val type = when {
                                userRepo.isSystemUser(opponentId) -> "systemUser"
                                friendsUseCases.isFriend(opponentId) -> "friend"
                                else -> "stranger"
                            }
                            sex to type
                        } else "group" to "group"
                    } else {
                        "group" to "group"
                    }

                    when (operation) {
                        MessageOperation.COPY -> {
                            UnifyStatistics.clientCopyMessage(content, chat.isGhost, messages.isNotEmpty(), length, sex, source, userType)
                        }
                        MessageOperation.SEND -> {
                            // Only SEND also reports the recurring event; COPY and DELETE go to
                            // UnifyStatistics alone.
                            statUseCases.reportRecurringEvent("user_sent_chat_message", content, 10)
                            UnifyStatistics.clientSendMessage(content, chat.isGhost, messages.isNotEmpty(), length, sex, source, userType)
                        }
                        MessageOperation.DELETE -> UnifyStatistics.clientDeleteMessage(content, chat.isGhost, messages.isNotEmpty(), length, sex, source, userType)
                    }
                }, ::handleThrowable))
    }

    override fun getChatActions(chat: Chat, meta: ChatMeta): Set<ChatAction> {
        val actions = mutableSetOf<ChatAction>()
        // Every real chat can be pinned, whatever the meta says.
        if (chat.realChat()) {
            actions.add(ChatAction.PIN)
        }
        // actions whose bit is set in the meta's availableActions mask
        val chatActions = ChatAction.values().filter { action ->
            meta.availableActions and action.action != 0L
        }.toSet()
        if (chat.dialog) {
            // If the dialog opponent or their user cannot be found, only PIN (when real) is
            // returned.
            val opponent = chatParticipantsUseCases.opponent(chat)?.let { userRepo.getSharedUser(it.userId) } ?: return actions
            when {
                // Usual users get a fixed set of actions regardless of the mask. Other roles get
                // the mask's actions, or just CLOSING when the mask grants none.
                opponent.role == UserRole.USUAL -> {
                    actions.add(ChatAction.COMPLAINT)
                    actions.add(ChatAction.GHOST_MODE)
                    actions.add(ChatAction.CLEAN)
                    actions.add(ChatAction.CLOSING)
                }
                chatActions.isEmpty() -> actions.add(ChatAction.CLOSING)
                else -> actions.addAll(chatActions)
            }
            if (opponent.role == UserRole.SUPPORT) {
                // For support dialogs, unread messages block closing: unreadCount 2 removes
                // CLOSING, while 0 adds it even when the mask did not grant it.
                if (chat.unreadCount > 0) actions.remove(ChatAction.CLOSING) else actions.add(ChatAction.CLOSING)
            }
        } else {
            // Group chats can always be closed, and can be left only while the user is still a
            // participant.
            actions.add(ChatAction.CLOSING)
            if (chat.isParticipant) {
                actions.add(ChatAction.LEAVE)
            }
        }
        return actions
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long): Maybe<SendingMessageState> {
        // The TTL comes from the peer's chat, as with the other sends.
        val ttl = chatsUseCases.getChatTtl(peer)
        return messagesUseCases.sendShareStreamMessage(peer, videoStreamId, ttl)
    }

    /**
     * Selects which statistics call trackMessageStats makes.
     */
    enum class MessageOperation {
        COPY,
        SEND,
        DELETE
    }

    companion object {

        /**
         * Seconds waited before each queued system message in addSystemUserMessage, so consecutive
         * texts are spaced by this amount.
         */
        const val SYSTEM_MESSAGE_SHOW_DELAY_SEC = 3L
    }
}
