/*
 * Handles the answer to a sent message by waiting for a chat for the answer's peer, then running
 * three steps on the messages scheduler in a fixed order: link a user peer to the chat id,
 * schedule a VIP offer, and update the chat timestamp. Errors from the chain go to
 * handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.config.ChatVipOfferingConfig

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@UserScope
class MessageAnswerUseCasesImpl @Inject constructor(
    private val chatsUseCases: IChatsUseCases,
    private val messagesRepository: IMessagesRepository,
    configRepository: IConfigUseCases,
    rxSchedulersProvider: RxSchedulersProvider,
) : IMessageAnswerUserCases {
    private val messagesScheduler: Scheduler = rxSchedulersProvider.messagesScheduler
    /**
     * Fetched once at construction and may be null, in which case no VIP offer is set up.
     */
    private val vipOfferingConfig = configRepository.getJson(Config.CHAT_VIP_OFFERING, ChatVipOfferingConfig::class.java)

    override fun processAnswer(answer: SendMessageAnswer): Disposable {
        // The chat value is dropped by map, so only the original answer reaches the subscriber.
        return chatsUseCases.takeOneChat(answer.peer)
            .map { answer }
            .subscribeOn(messagesScheduler)
            .subscribe({
                connectPeerMaps(it)
                setUpVipOffer(answer)
                updateChatTimestamp(it)
            }, { throwable -> handleThrowable(throwable) })
    }

    private fun updateChatTimestamp(answer: SendMessageAnswer) {
        // Falls back to initialMessage when the answer carries no message.
        val message = answer.message ?: answer.initialMessage
        chatsUseCases.updateChatTimestamp(answer.peer, message.time)
    }

    private fun setUpVipOffer(answer: SendMessageAnswer) {
        val isSuccess = answer.state == SendingMessageState.State.SUCCESS
        val isEnabled = vipOfferingConfig?.enabled ?: false
        if (isSuccess && isEnabled) {
            vipOfferingConfig?.let {
                // The offer goes to a CHAT peer built from chatId, not to answer.peer.
                val peer = ChatPeer(ChatPeer.Type.CHAT, answer.chatId)
                messagesRepository.setUpVipOffer(peer, it.showOfferDelaySec.toLong())
            }
        }
    }

    private fun connectPeerMaps(answer: SendMessageAnswer) {
        // Needs both result and state to be SUCCESS, while setUpVipOffer checks only state.
        val isSuccess = answer.result == AnswerType.SUCCESS
        val isSend = answer.state == SendingMessageState.State.SUCCESS
        if (isSuccess && isSend) {
            val peer = answer.peer
            // A chatId of 0 is skipped, so only user peers with a real chat get linked, and both
            // stores receive the same pair.
            if (peer.type == ChatPeer.Type.USER && answer.chatId != 0L) {
                messagesRepository.connectPeerMaps(peer.id, answer.chatId)
                chatsUseCases.connectPeerMaps(peer.id, answer.chatId)
            }
        }
    }
}
