package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Pair
import kotlin.Triple

interface IChatsUseCases {

    /**
     * Variants that snackBarState picks between for a given chat.
     */
    enum class SnackBarState {
        TEXT,
        ACTION,
        HIDDEN,
        SUPPORT,
        STOP_IGNORING
    }

    /**
     * Same signature as in IChatParticipantsUseCases. Null is allowed when no opponent id applies.
     */
    fun getDialogOpponentId(chat: Chat): Long?

    fun getGhostMessageTTL(): Long

    fun isSupportChat(chat: Chat): Boolean

    fun notSystemUserDialog(chat: Chat): Boolean

    fun systemUserChat(chat: Chat): Boolean

    fun getUsersForAva(chat: Chat): List<User>

    fun getPeersForShownChats(): Flowable<List<ChatPeer>>

    fun getPeersForShownChatsAndDialogs(): Flowable<List<ChatPeer>>

    fun destroy()

    fun snackBarState(chat: Chat): SnackBarState

    fun stickersHintEnabled(): Boolean

    fun messagePanelEnabled(chat: Chat): Boolean

    fun chatStickersEnabled(chat: Chat): Boolean

    /**
     * Returns Privacy.State rather than Boolean, so photo and audio availability can hold more
     * than on and off.
     */
    fun chatPhotoState(chat: Chat, meta: ChatMeta): Privacy.State

    fun chatAudioState(chat: Chat, meta: ChatMeta): Privacy.State

    fun chatComplimentEnabled(chat: Chat): Boolean

    fun chatVotePresentEnabled(chat: Chat): Boolean

    /**
     * Per the Chat extensions, a TTL above zero marks a ghost chat.
     */
    fun getChatTtl(chatPeer: ChatPeer): Long

    fun setChats(chats: List<Chat>)

    fun updateChatFromServer(chatPeer: ChatPeer)

    fun updateChatTimestamp(chatPeer: ChatPeer, time: Long)

    fun setChat(chat: Chat)

    fun requestChatOrParticipants(chatPeer: ChatPeer)

    fun markChatAsRead(chatPeer: ChatPeer)

    fun setChatHidden(chatPeer: ChatPeer)

    fun chatGhostEnabled(chat: Chat): Boolean

    fun friendStateChanges(chatPeer: ChatPeer): Flowable<FriendListUpdate>

    fun setGhostEnabled(chatPeer: ChatPeer, enabled: Boolean)

    fun getChat(chatPeer: ChatPeer): Flowable<Chat>

    fun getMeta(chatPeer: ChatPeer): Flowable<ChatMeta>

    fun takeOneChat(chatPeer: ChatPeer): Flowable<Chat>

    fun closeChat(chatPeer: ChatPeer)

    /**
     * wasIncomingMessage tells received messages apart from sent ones.
     */
    fun updateChatOnNewMessage(chatPeer: ChatPeer, messageTimeStamp: Long, wasIncomingMessage: Boolean)

    fun setChatShown(chatPeer: ChatPeer)

    fun getRepositoryChatStates(): Flowable<RepositoryChatState>

    fun dropChatHasMessageToTop(chatPeer: ChatPeer)

    fun setChatHasMessageToTop(chatPeer: ChatPeer)

    /**
     * Each emission bundles the chat, the triggering event and a Boolean flag.
     */
    fun loadChatForNewMessageIfNeed(newMessageEvent: NewMessageEvent): Flowable<Triple<Chat, NewMessageEvent, Boolean>>

    fun setNewConversationEvents(eventsFlow: Flowable<IConversationEvent>)

    fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerType, Boolean>>

    fun getChatTitle(chat: Chat): String

    fun complaintChat(chatPeer: ChatPeer)

    /**
     * The result pairs a Boolean with the ChatPeer of the created chat.
     */
    fun createChat(usersIds: List<Long>): Maybe<Pair<Boolean, ChatPeer>>

    fun systemMessageAdded(chatPeer: ChatPeer, timeStamp: Long)

    /**
     * Links a temporary peer id to the chat id given for it.
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long)
}
