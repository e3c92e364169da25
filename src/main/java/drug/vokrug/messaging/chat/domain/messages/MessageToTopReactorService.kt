/*
 * Runs three background reactive pipelines for paid "message to top" messages. The first takes
 * server answers to sent top messages: it reports failures and, on success, debits the price and
 * marks the message activated. The second watches the list of activated chats and drops the state
 * once the opponent has read the message. The third flags chats that receive a top message from
 * another user and forces the chat list to refresh. All three pipelines are lazy, and
 * getServiceLoopDisposable starts them and returns them together.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.handleThrowable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import drug.vokrug.user.IUserUseCases

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MessageToTopReactorService @Inject constructor(
        private val chatUseCases: IChatsUseCases,
        private val participantsUseCases: IChatParticipantsUseCases,
        private val userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
        private val messagesRepository: IMessagesRepository,
        private val messageToTopRepository: IMessageToTopRepository,
        private val chatListUseCases: IChatsListUseCases,
        private val billing: IBilling
) : ReactorService() {

    /**
     * Only answers flagged toTop pass. A SUCCESS answer without a message is also treated as an
     * error, so it is reported and then filtered out before any charge.
     */
    private val activateMttDisposable by lazy {
        messagesRepository.getSentMessageAnswerFlow()
                .filter { it.toTop }
                .doOnNext {
                    if (it.result != AnswerType.SUCCESS || it.message == null) {
                        val e = SendMessageToTopError(it.result)
                        messageToTopRepository.handleMessageToTopError(e)
                    }
                }
                .filter { it.result == AnswerType.SUCCESS && it.message != null }
                .flatMapCompletable {
                    // The debit runs right away inside the lambda, before the returned Completable
                    // is subscribed. So the balance is stored as charged even if activation later
                    // fails.
                    debitMessageToTopPrice()
                    messageToTopRepository.setMessageToTopActivated(it.chatId, it.message!!)
                }
                .subscribeOn(Schedulers.io())
                .subscribeWithLogError()
    }

    /**
     * switchMapCompletable cancels any check still running for the previous list each time a new
     * list of activated chats arrives.
     */
    private val invalidateMttDisposable by lazy {
        messageToTopRepository.getMessageToTopActivatedChatsData()
                .switchMapCompletable { checkActivatedMessageToTopStates(it) }
                .subscribeOn(Schedulers.io())
                .subscribeWithLogError()
    }

    /**
     * Events from the current user are skipped. Events that are not NewMessageEvent, or whose
     * toTop is false, also end the handler with no effect.
     */
    private val updateChatOnMttReceivedDisposable by lazy {
        messagesRepository.allEvents()
                .subscribeOn(Schedulers.io())
                .filter { it.userId != userUseCases.currentUserId }
                .subscribe({ event ->
                    val messageAdd = event as? NewMessageEvent ?: return@subscribe
                    if (!messageAdd.toTop) return@subscribe
                    val peer = ChatPeer(ChatPeer.Type.CHAT, messageAdd.chatId)
                    chatUseCases.setChatHasMessageToTop(peer)
                    chatListUseCases.forceChatListUpdate(peer)
                }, { handleThrowable(it) })
    }

    /**
     * Reading each lazy property here builds and subscribes its pipeline the first time. Later
     * calls add the same existing disposables.
     */
    override fun getServiceLoopDisposable(): CompositeDisposable {
        val disposable = CompositeDisposable()
        disposable.addAll(
                activateMttDisposable,
                invalidateMttDisposable,
                updateChatOnMttReceivedDisposable
        )
        return disposable
    }

    /**
     * If billing has no MESSAGE_TO_TOP service, nothing is debited. Otherwise the cost is
     * subtracted from the fetched balance, and the balance is written back.
     */
    private fun debitMessageToTopPrice() {
        val balance = balanceRepository.getBalance()
        val price = billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.cost ?: return
        balance.debitCoins(price.toLong())
        balanceRepository.storeBalance(balance)
    }

    /**
     * Each activated entry is paired with its chat's stream. Entries whose message the opponent
     * has read are dropped by chat id. Results from dropSendMessageToTop are discarded.
     */
    private fun checkActivatedMessageToTopStates(activatedMessageToTopChatData: List<ChatMessageToTopData>): Completable {
        return Flowable.fromIterable(activatedMessageToTopChatData)
                .flatMap {
                    val chatPeer = getChatPeer(it.chatId)
                    chatUseCases.getChat(chatPeer).map { chat -> chat to it.messageId }
                }
                .filter { (chat, messageId) ->
                    checkNeedDropMessageToTopState(chat, messageId)
                }
                .map { (chat) -> chat.id }
                .flatMapMaybe { messageToTopRepository.dropSendMessageToTop(it) }
                .ignoreElements()
    }

    // The state is dropped once the opponent has read the message.
    private fun checkNeedDropMessageToTopState(chat: Chat, messageId: Long): Boolean {
        // For example, with lastReadMessageId 15, message 12 is dropped but message 20 is kept.
        // With no opponent, the read mark counts as 0, so only message ids of 0 or less are
        // dropped.
        val participant = participantsUseCases.opponent(chat)
        return if (participant != null) {
            participant.lastReadMessageId >= messageId
        } else {
            0L >= messageId
        }
    }

    private fun getChatPeer(chatId: Long) = ChatPeer(ChatPeer.Type.CHAT, chatId)
}
