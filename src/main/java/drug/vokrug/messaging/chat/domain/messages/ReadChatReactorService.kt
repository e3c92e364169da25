/*
 * Marks the chats currently on screen as read each time the list of shown peers is emitted. The
 * loop runs on the messages scheduler. For each peer list, markShownChatsAsRead waits for each
 * chat and its loaded history. It asks the repository to mark the newest message read for real
 * chats with unread messages, then gathers one result per chat into a list. The subscriber then
 * writes a local ReadChatEvent and calls markChatAsRead for each successful result and for the
 * system user chat. An error ends the loop through ReadChatErrorConsumer.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ReadChatReactorService @Inject constructor(
        private val userUseCases: IUserUseCases,
        private val messagesRepository: IMessagesRepository,
        private val chatsUseCases: IChatsUseCases,
        rxSchedulersProvider: RxSchedulersProvider
) : ReactorService() {

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    override fun getServiceLoopDisposable(): Disposable {

        // flatMap, unlike switchMap, keeps an older peer list running after a newer one arrives,
        // so a peer in both lists can be handled twice. A system user chat is marked even with
        // result false, for example when its unreadCount is 0.
        return chatsUseCases.getPeersForShownChats()
                .subscribeOn(messagesScheduler)
                .flatMap { markShownChatsAsRead(it) }
                .subscribe(
                        { it.forEach { if (it.result || chatsUseCases.systemUserChat(it.chat)) markMessageAsRead(it.chat.peer(), it.messageId) } },
                        ReadChatErrorConsumer)
    }

    private fun markShownChatsAsRead(peers: List<ChatPeer>): Flowable<List<MarkMessageResult>> {
        // Each peer's chat is zipped with its first history snapshot and only the chat is kept.
        // toList emits only after every inner stream completes, so one peer whose history never
        // settles holds back the whole list.
        return Flowable.just(peers)
                .flatMapIterable { it }
                .flatMap { peer ->
                    Flowable.zip(chatsUseCases.takeOneChat(peer),
                            messagesRepository.getLastMessageWithHasMore(peer)
                                    .filter { p -> p.first != null || !p.second }
                                    .take(1), // wait until the history is loaded so the read mark can be set
                            BiFunction<Chat, Pair<IMessage?, Boolean>, Chat> { chat, lastMessage -> chat })
                }
                .flatMapMaybe { chat ->
                    if (chat.unreadCount > 0 && chat.realChat()) {
                        // The newest id is read before marking and stored in the result, so the
                        // later local event names the same message.
                        val messageId = messagesRepository.getNewestMessageId(chat.peer())
                        // The second value of the repository pair becomes the success flag. If
                        // this Maybe completes empty, the chat drops out of the result list.
                        messagesRepository.markMessageAsRead(chat.id, messageId)
                                .map { mr -> MarkMessageResult(chat, mr.second, messageId) }
                    } else Maybe.just(MarkMessageResult(chat, false))
                }
                .toList()
                .toFlowable()
    }

    /**
     * The local read event is written before the chat state is updated. It names the current user
     * as reader.
     */
    private fun markMessageAsRead(peer: ChatPeer, messageId: Long) {
        val reader = userUseCases.getCurrentUserId()
        val localReadChatEvent = ReadChatEvent(peer.id, reader, messageId)
        messagesRepository.generateLocalEvent(localReadChatEvent)
        chatsUseCases.markChatAsRead(peer)
    }

    /**
     * messageId stays 0 for skipped chats, so a system user chat with no unread messages gets a
     * ReadChatEvent with message id 0.
     */
    data class MarkMessageResult(val chat: Chat,
                                 val result: Boolean,
                                 val messageId: Long = 0)

}
