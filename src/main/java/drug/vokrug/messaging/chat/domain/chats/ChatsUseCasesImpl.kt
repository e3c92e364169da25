package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.UnreadCountChatChangeEvent.ApplyStrategy
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

// Extensions for Chat

fun Chat.realChat(): Boolean = id > 0
/**
 * Null for non-positive ids, since those are not real chats.
 */
fun Chat.peer(): ChatPeer? = if (realChat()) ChatPeer(ChatPeer.Type.CHAT, id) else null
fun Chat.isGhost(): Boolean = messagesTtl > 0
val Chat.isGhost: Boolean @JvmName("isGhostChat") get() = isGhost()
@JvmName("isGhostOf") fun isGhost(chat: Chat): Boolean = chat.isGhost()
/**
 * Non-dialog chats always yield null, even when the user is listed.
 */
fun Chat.currentUserParticipant(currentUserId: Long): Participant? =
    if (this.dialog) participants.find { it.userId == currentUserId } else null
/**
 * For example, a count of 10 with 3 loaded gives false.
 */
fun Chat.isCompleteParticipantList(): Boolean = participantsCount == participants.size.toLong()
@JvmName("isCompleteParticipantListOf") fun isCompleteParticipantList(chat: Chat): Boolean = chat.isCompleteParticipantList()

// Extensions for IMessage

fun IMessage.isGhostMessage(): Boolean = messagesTtl > 0
val IMessage.isGhostMessage: Boolean @JvmName("isGhostMessageItem") get() = isGhostMessage()

// Extensions for ChatPeer

fun ChatPeer.isRealPeer(): Boolean = id > 0

// Extensions for Participant

fun Participant.hasRole(role: Participant.Role) : Boolean = (this.roleMask and role.mask) != 0L

/**
 * The chats of the signed-in user: each chat is kept in IChatsRepository and changed there through
 * InternalChatChangeEvents; the rules of the chat screen (panel, snack bar, ghost mode) are read
 * from the chat, its meta and the config.
 */
@UserScope
class ChatsUseCasesImpl @Inject internal constructor(
    private val chatsRepository: IChatsRepository,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val configUseCases: IConfigUseCases,
    private val supportUseCases: ISupportUseCases
) : IChatsUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun getDialogOpponentId(chat: Chat): Long? = chatParticipantsUseCases.getDialogOpponentId(chat)

    override fun getGhostMessageTTL(): Long =
        configUseCases.getJson(Config.GHOST_MODE, GhostModeConfig::class.java)?.takeIf { it.enabled }?.ttl ?: 0L

    override fun isSupportChat(chat: Chat): Boolean =
        chat.dialog && getDialogOpponentId(chat)?.let { it == supportUseCases.getSupportUserId() } == true

    override fun notSystemUserDialog(chat: Chat): Boolean = !systemUserChat(chat)

    override fun systemUserChat(chat: Chat): Boolean =
        chat.dialog && userUseCases.isSystemUser(getDialogOpponentId(chat))

    override fun getUsersForAva(chat: Chat): List<User> =
        chatParticipantsUseCases.getUsersIdsForAva(chat).map(userUseCases::getSharedUser)

    override fun getPeersForShownChats(): Flowable<List<ChatPeer>> = chatsRepository.getShownChatsList()

    /**
     * The shown chats, and for each shown dialog also its opponent's user peer.
     */
    override fun getPeersForShownChatsAndDialogs(): Flowable<List<ChatPeer>> =
        chatsRepository.getShownChatsList().map { peers ->
            peers + peers.mapNotNull { peer ->
                chatsRepository.optionalChat(peer)?.takeIf { it.dialog }?.let(::getDialogOpponentId)
                    ?.let { ChatPeer(ChatPeer.Type.USER, it) }
            }
        }

    override fun destroy() {
        compositeDisposable.clear()
        chatsRepository.destroy()
    }

    override fun snackBarState(chat: Chat): IChatsUseCases.SnackBarState = when {
        systemUserChat(chat) -> IChatsUseCases.SnackBarState.SUPPORT
        !chat.dialog && !chat.realChat() -> IChatsUseCases.SnackBarState.TEXT
        !chat.isParticipant -> IChatsUseCases.SnackBarState.ACTION
        else -> IChatsUseCases.SnackBarState.HIDDEN
    }

    override fun stickersHintEnabled(): Boolean = configUseCases.getBoolean(Config.STICKER_HINT_ENABLED)

    override fun messagePanelEnabled(chat: Chat): Boolean = chat.isParticipant && !systemUserChat(chat)

    override fun chatStickersEnabled(chat: Chat): Boolean = configUseCases.getBoolean(Config.STICKERS_ENABLED)

    override fun chatPhotoState(chat: Chat, meta: ChatMeta): Privacy.State =
        meta.privacy[Privacy.Type.PHOTO] ?: Privacy.State.OK

    override fun chatAudioState(chat: Chat, meta: ChatMeta): Privacy.State =
        meta.privacy[Privacy.Type.AUDIO_VIDEO] ?: Privacy.State.OK

    override fun chatComplimentEnabled(chat: Chat): Boolean = chat.dialog && !systemUserChat(chat)

    override fun chatVotePresentEnabled(chat: Chat): Boolean = chat.dialog && !systemUserChat(chat)

    override fun getChatTtl(chatPeer: ChatPeer): Long = chatsRepository.optionalChat(chatPeer)?.messagesTtl ?: 0L

    override fun setChats(chats: List<Chat>) = chats.forEach(chatsRepository::setChatIfNotTheSame)

    override fun updateChatFromServer(chatPeer: ChatPeer) =
        chatsRepository.requestChat(chatPeer, chatsRepository.findChat(chatPeer).first!!)

    override fun updateChatTimestamp(chatPeer: ChatPeer, time: Long) =
        updateChat(InternalChatChangeEvent.TimestampChatChangeEvent(chatPeer, time))

    override fun setChat(chat: Chat) = chatsRepository.setChat(chat)

    override fun requestChatOrParticipants(chatPeer: ChatPeer) {
        val chat = chatsRepository.optionalChat(chatPeer)
        if (chat != null) chatsRepository.requestParticipants(chat.id) else updateChatFromServer(chatPeer)
    }

    override fun markChatAsRead(chatPeer: ChatPeer) =
        updateChat(InternalChatChangeEvent.UnreadCountChatChangeEvent(chatPeer, ApplyStrategy.SET_TO_ZERO))

    /**
     * The peer leaves the shown list, and so does the chat held for it: a dialog shown before its chat was held stands
     * there under its user peer.
     */
    override fun setChatHidden(chatPeer: ChatPeer) {
        chatsRepository.chatIsHide(chatPeer)
        chatsRepository.optionalChat(chatPeer)?.peer()?.let(chatsRepository::chatIsHide)
    }

    override fun chatGhostEnabled(chat: Chat): Boolean = getGhostMessageTTL() > 0 && chat.isParticipant

    /**
     * Friend-list changes that concern the user of this peer or the opponent of its dialog.
     */
    override fun friendStateChanges(chatPeer: ChatPeer): Flowable<FriendListUpdate> =
        friendsUseCases.friendListUpdates().filter { update ->
            val userId = if (chatPeer.type == ChatPeer.Type.USER) chatPeer.id
            else chatsRepository.optionalChat(chatPeer)?.let(::getDialogOpponentId)
            userId != null && userId in update.userIds
        }

    override fun setGhostEnabled(chatPeer: ChatPeer, enabled: Boolean) {
        chatsRepository.setGhostMode(chatPeer, if (enabled) getGhostMessageTTL() else 0L)
            .subscribe({ (answer, ttl) ->
                if (answer == AnswerType.SUCCESS) updateChat(InternalChatChangeEvent.MessageTtlChatChangeEvent(chatPeer, ttl))
            }, ::handleThrowable)
            .let(compositeDisposable::add)
    }

    /**
     * A chat that is not held yet is requested from the server.
     */
    override fun getChat(chatPeer: ChatPeer): Flowable<Chat> =
        chatsRepository.chat(chatPeer) { chatsRepository.requestChat(chatPeer, it) }

    /**
     * The meta comes with the chat's answer, so a meta that is not held yet asks for the chat again.
     */
    override fun getMeta(chatPeer: ChatPeer): Flowable<ChatMeta> {
        var created = false
        val meta = chatsRepository.getMeta(chatPeer) { created = true; BehaviorProcessor.create() }
        if (created) updateChatFromServer(chatPeer)
        return meta
    }

    override fun takeOneChat(chatPeer: ChatPeer): Flowable<Chat> = getChat(chatPeer).take(1)

    override fun closeChat(chatPeer: ChatPeer) = chatsRepository.closeChat(chatPeer)

    override fun updateChatOnNewMessage(chatPeer: ChatPeer, messageTimeStamp: Long, wasIncomingMessage: Boolean) {
        val timestamp = InternalChatChangeEvent.TimestampChatChangeEvent(chatPeer, messageTimeStamp)
        if (wasIncomingMessage) {
            chatsRepository.updateChat(listOf(timestamp, InternalChatChangeEvent.UnreadCountChatChangeEvent(chatPeer, ApplyStrategy.INCREASE)))
        } else {
            updateChat(timestamp)
        }
    }

    /**
     * The shown list holds a chat under its own peer, so a dialog's user peer (the chat screen's) stands for the chat
     * held for it, as in the chats list.
     */
    override fun setChatShown(chatPeer: ChatPeer) =
        chatsRepository.chatIsShown(chatsRepository.optionalChat(chatPeer)?.peer() ?: chatPeer)

    override fun getRepositoryChatStates(): Flowable<RepositoryChatState> = chatsRepository.getRepositoryChatStates()

    override fun dropChatHasMessageToTop(chatPeer: ChatPeer) =
        updateChat(InternalChatChangeEvent.HasMessageToTopChatChangeEvent(chatPeer, false))

    override fun setChatHasMessageToTop(chatPeer: ChatPeer) =
        updateChat(InternalChatChangeEvent.HasMessageToTopChatChangeEvent(chatPeer, true))

    /**
     * The flag tells that the chat had to be loaded for this message.
     */
    override fun loadChatForNewMessageIfNeed(newMessageEvent: NewMessageEvent): Flowable<Triple<Chat, NewMessageEvent, Boolean>> {
        val peer = ChatPeer(ChatPeer.Type.CHAT, newMessageEvent.chatId)
        val chat = chatsRepository.optionalChat(peer)
        return if (chat != null) Flowable.just(Triple(chat, newMessageEvent, false))
        else takeOneChat(peer).map { Triple(it, newMessageEvent, true) }
    }

    override fun setNewConversationEvents(eventsFlow: Flowable<IConversationEvent>) {
        eventsFlow.subscribe({ event ->
            val peer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
            when (event) {
                is TitleChatEvent -> updateChat(InternalChatChangeEvent.TitleChatChangeEvent(peer, event.title))
                is TtlChangeChatEvent -> updateChat(InternalChatChangeEvent.MessageTtlChatChangeEvent(peer, event.ttl))
            }
        }, ::handleThrowable).let(compositeDisposable::add)
    }

    override fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerType, Boolean>> =
        chatsRepository.setChatTitle(chatId, title).doOnSuccess { (answer, _) ->
            if (answer == AnswerType.SUCCESS) updateChat(InternalChatChangeEvent.TitleChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chatId), title))
        }

    /**
     * A chat without a title is named after its opponent, or a group chat after its participants.
     */
    override fun getChatTitle(chat: Chat): String = chat.title?.takeIf { it.isNotBlank() }
        ?: getDialogOpponentId(chat)?.let(userUseCases::getNickOrName)
        ?: chatParticipantsUseCases.getParticipantsNicks(chat)

    override fun complaintChat(chatPeer: ChatPeer) = chatsRepository.complaintChat(chatPeer)

    override fun createChat(usersIds: List<Long>): Maybe<Pair<Boolean, ChatPeer>> {
        val inviterId = userUseCases.getCurrentUserId()
        return chatsRepository
            .createGroupChat(usersIds) { chatParticipantsUseCases.createParticipant(it, inviterId) }
            .map { (success, peer) -> (success && peer != null) to (peer ?: ChatPeer(ChatPeer.Type.CHAT, 0L)) }
    }

    override fun systemMessageAdded(chatPeer: ChatPeer, timeStamp: Long) = updateChatTimestamp(chatPeer, timeStamp)

    override fun connectPeerMaps(temporaryId: Long, chatId: Long) = chatsRepository.connectPeerMaps(temporaryId, chatId)

    private fun updateChat(event: InternalChatChangeEvent) = chatsRepository.updateChat(listOf(event))
}
