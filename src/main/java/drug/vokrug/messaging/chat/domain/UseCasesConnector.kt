/*
 * Wires the chat, message, chat-list and participant use cases together, so that events and
 * answers from the message side update chat state and chat-id mappings. On construction it hands
 * the message event stream to three use cases and starts five subscriptions, all held in one
 * CompositeDisposable until destroy clears them. New chat events, incoming messages, message-list
 * answers, chat-list answers and loaded chat states all lead to connectPeerMaps, either directly
 * or through connectChatIfNeed. For incoming messages in a chat currently shown, it also sends a
 * read mark to the server and applies it locally when the server reports an update.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases

import io.reactivex.disposables.CompositeDisposable

class UseCasesConnector(
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val currentUserId: Long,
    private val chatsListUseCases: IChatsListUseCases,
    chatParticipantsUseCases: IChatParticipantsUseCases,
    rxSchedulersProvider: RxSchedulersProvider
) {

    /**
     * Every subscription started in init is added here, so destroy stops all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()
    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    init {
        chatsUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        chatParticipantsUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        chatsListUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        handleNewChatEvents(messagesUseCases, chatsUseCases)
        handleNewMessages(messagesUseCases, chatsUseCases)
        handleLoadMessagesListAnswer(messagesUseCases)
        handleLoadChatsListAnswer(chatsListUseCases, chatsUseCases)
        handleLoadChat(chatsUseCases)
    }

    /**
     * Links temporaryId to chatId, first in the message use cases and then in the chat use cases;
     * in this class temporaryId is always a user id.
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messagesUseCases.connectPeerMaps(temporaryId, chatId)
        chatsUseCases.connectPeerMaps(temporaryId, chatId)
    }

    fun destroy() {
        compositeDisposable.clear()
    }

    private fun handleNewChatEvents(
        messagesUseCases: IMessagesUseCases,
        chatsUseCases: IChatsUseCases
    ) {
        // For each new chat: link its other participant to the chat id, store the chat, then add
        // its peer to the chat list.
        compositeDisposable.add(messagesUseCases.allEvents()
            .filter { it is NewChatEvent }
            .map { it as NewChatEvent }
            .map(NewChatEvent::chat)
            .subscribe({ chat ->
                connectChatIfNeed(chat)
                chatsUseCases.setChat(chat)
                chat.peer().let { chatsListUseCases.addChatToList(it) }
            }, { handleThrowable(it) }))
    }

    private fun handleNewMessages(
        messagesUseCases: IMessagesUseCases,
        chatsUseCases: IChatsUseCases
    ) {
        // Each new-message event is turned into a chat, the event and a chatLoaded flag; with
        // flatMap, results for different events may arrive out of order.
        compositeDisposable.add(messagesUseCases.getMessageEvents()
            .flatMap { newMessageEvent -> chatsUseCases.loadChatForNewMessageIfNeed(newMessageEvent) }
            .doOnNext { (chat, newMessageEvent, chatLoaded) ->
                val peer = ChatPeer(ChatPeer.Type.CHAT, newMessageEvent.chatId)

                // A chat whose id is not positive takes the event's chat id, e.g. id 0 with chatId
                // 42 becomes id 42, so the id check in connectChatIfNeed can pass.
                val chatWithId = chat.takeIf { it.id > 0 }
                    ?: chat.copy(id = newMessageEvent.chatId)

                connectChatIfNeed(chatWithId)

                messagesUseCases.handleNewMessage(peer, newMessageEvent)

                // у только что загруженного чата счетчик непрочитанных уже актуален
                chatsUseCases.updateChatOnNewMessage(peer, newMessageEvent.message.time, !chatLoaded)
                chatsListUseCases.forceChatListUpdate(peer)
            }
            .map { (_, newMessageEvent, _) -> newMessageEvent }
            // Если сообщение пришло в открытый чат, то нужно его пометить, как прочитанное
            .withLatestFrom(chatsUseCases.getPeersForShownChats()) { newMessageEvent: NewMessageEvent, shownChats: List<ChatPeer> ->
                val peer = ChatPeer(ChatPeer.Type.CHAT, newMessageEvent.chatId)
                // Because withLatestFrom is used, messages that arrive before the shown-chats
                // stream has emitted once are dropped and never marked read; a message in a shown
                // chat is marked read locally only if the second value of the send result is true.
                Triple(shownChats, peer, newMessageEvent)
            }
            .filter { (shownChats, peer, _) -> peer in shownChats }
            .map { (_, peer, newMessageEvent) -> peer to newMessageEvent }
            .flatMapMaybe { (peer, newMessageEvent) ->
                messagesUseCases.sendMarkMessageAsRead(peer.id, newMessageEvent.message.id)
                    .map { sendMarkResult ->
                        Triple(peer, sendMarkResult.second, newMessageEvent.message.id)
                    }
            }
            .subscribe({ (peer, updated, messageId) ->
                if (updated) messagesUseCases.markMessageAsRead(peer, messageId)
            }, { handleThrowable(it) }))
    }

    private fun handleLoadMessagesListAnswer(messagesUseCases: IMessagesUseCases) {
        // Runs on the messages scheduler and reacts only to successful answers.
        compositeDisposable.add(messagesUseCases.getMessagesListAnswer()
            .subscribeOn(messagesScheduler)
            .filter { it.result == AnswerType.SUCCESS }
            .subscribe({ loadMessagesListAnswer ->
                val peer = loadMessagesListAnswer.peer
                // A USER peer's id is a user id, so a non-zero chatId lets that user be linked to
                // the chat, e.g. user 7 with chatId 42.
                if (peer.type == ChatPeer.Type.USER && loadMessagesListAnswer.chatId != 0L) {
                    connectPeerMaps(peer.id, loadMessagesListAnswer.chatId)
                }
            }, { handleThrowable(it) }))
    }

    private fun handleLoadChatsListAnswer(
        chatsListUseCases: IChatsListUseCases,
        chatsUseCases: IChatsUseCases
    ): Boolean {
        // Returns the result of CompositeDisposable.add; init ignores it.
        return compositeDisposable.add(chatsListUseCases.getChatsListAnswer()
            .subscribeOn(messagesScheduler)
            .observeOn(messagesScheduler)
            .withLatestFrom(chatsUseCases.getPeersForShownChats()) { loadChatsListAnswer, peers ->
                Pair(loadChatsListAnswer, peers)
            }
            .subscribe({ (loadChatsListAnswer, peers) ->
                if (loadChatsListAnswer.result != AnswerType.SUCCESS) return@subscribe

                // For each chat, links it, then stores its last message, if it has one, and
                // updates history only when syncHistory is set.
                loadChatsListAnswer.chatsWithMessages.forEach { (chat, message) ->
                    connectChatIfNeed(chat)
                    message?.let {
                        messagesUseCases.setMessage(chat.peer(), it)
                        if (loadChatsListAnswer.syncHistory) {
                            messagesUseCases.updateHistory(chat.peer(), it.id)
                        }
                    }
                }
                // Stores all chats, appends their peers to the list and sets hasMore; shown peers
                // whose id matches a loaded chat's peer id are then refreshed from the server,
                // comparing only ids, not peer types.
                loadChatsListAnswer.chatsWithMessages.map { it.first }
                    .let { chats ->
                        chatsUseCases.setChats(chats)
                        chatsListUseCases.addChatsToList(chats.map { chat -> chat.peer() })
                        chatsListUseCases.setHasMore(loadChatsListAnswer.hasMore)
                        peers.filter { peer -> chats.any { chat -> chat.peer().id == peer.id } }
                            .forEach { peer -> chatsUseCases.updateChatFromServer(peer) }
                    }
            }, { handleThrowable(it) }))
    }

    private fun handleLoadChat(chatsUseCases: IChatsUseCases) {
        // Only CHAT_LOADED states whose chat value is a Chat instance lead to a link.
        compositeDisposable.add(chatsUseCases.getRepositoryChatStates()
            .filter { it.state == RepositoryChatState.State.CHAT_LOADED }
            .map(RepositoryChatState::chat)
            .ofType(Chat::class.java)
            .subscribe({ chat -> connectChatIfNeed(chat) }, { handleThrowable(it) }))
    }

    private fun connectChatIfNeed(chat: Chat) {
        // Only dialogs with a positive id are linked; if every participant is the current user,
        // nothing is linked.
        if (chat.dialog && chat.id > 0) {
            // связываем id собеседника с id чата
            val participant =
                chat.participants.firstOrNull { it.userId != currentUserId } ?: return
            connectPeerMaps(participant.userId, chat.id)
        }
    }
}
