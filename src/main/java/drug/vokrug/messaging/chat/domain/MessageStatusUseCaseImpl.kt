/*
 * Computes a live status for one message: sending, sent, read or failed. getMessageStatus combines
 * the chat stream with the current user's unsent-message stream and recomputes on every emission
 * from either. If the message is still among the unsent ones, its answer type decides the result.
 * Otherwise the participants' last-read message ids decide between Sent and Read, with separate
 * rules for dialogs and group chats.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isCompleteParticipantList
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class MessageStatusUseCaseImpl @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val messageUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases
) : IMessageStatusUseCase {

    override fun getMessageStatus(message: IMessage, peer: ChatPeer): Flowable<MessageStatus> {
        val localUserId = userUseCases.getCurrentUserId()
        // combineLatest emits nothing until both the chat flow and the unsent-messages flow have
        // each emitted at least once.
        return Flowable.combineLatest(
            chatsUseCases.getChat(peer),
            messageUseCases.getUnsentMessagesFlow(localUserId),
            BiFunction { chat: Chat, unsentMessages: List<UnsentTextMessage> ->
                val unsendMessage = unsentMessages.firstOrNull { unsentMessage -> unsentMessage.id == message.id }
                // A matching unsent entry takes priority over the chat's read state, so a queued
                // or failed message is never reported as read.
                unsendMessage?.run { getUnsentMessageStatus(answerType) } ?: getSentMessageStatus(message, chat)
            }
        )
    }

    private fun getSentStatusInDialog(message: IMessage, chat: Chat): MessageStatus {
        // If the dialog has no known opponent, the status falls back to Sent.
        val opponentParticipant = chatParticipantsUseCases.opponent(chat) ?: return MessageStatus.Sent
        // Relies on message ids growing over time: an opponent whose last-read id is 120 has read
        // message 115.
        return if (opponentParticipant.lastReadMessageId >= message.id) {
            MessageStatus.Read(listOf(opponentParticipant))
        } else {
            MessageStatus.Sent
        }
    }

    private fun getUsersWhoReadeMessage(message: IMessage, chat: Chat): List<Participant> {
        val localUserId = userUseCases.getCurrentUserId()
        // The local user is left out, so their own reading never makes a message count as read by
        // others.
        return chat.participants.filter { participant ->
            participant.lastReadMessageId >= message.id && participant.userId != localUserId
        }
    }

    private fun getSentStatusInGroupChat(message: IMessage, chat: Chat): MessageStatus {
        val usersWhoReadeMessage = getUsersWhoReadeMessage(message, chat)
        val isIncompleteParticipantList = !chat.isCompleteParticipantList()
        // Only the local user's own message with no readers is Sent. Someone else's message with
        // no readers still gives Read with an empty list.
        return if (usersWhoReadeMessage.isEmpty() && message.senderId == userUseCases.getCurrentUserId()) {
            MessageStatus.Sent
        } else {
            // The incomplete-list flag marks that readers may be missing because not every
            // participant is loaded.
            MessageStatus.Read(usersWhoReadeMessage, isIncompleteParticipantList)
        }
    }

    private fun getSentMessageStatus(message: IMessage, chat: Chat): MessageStatus {
        return if (chat.dialog) {
            getSentStatusInDialog(message, chat)
        } else {
            getSentStatusInGroupChat(message, chat)
        }
    }

    private fun getUnsentMessageStatus(answerStatus: AnswerType): MessageStatus {
        return when (answerStatus) {
            AnswerType.IN_PROGRESS -> MessageStatus.Sending
            // Any other answer type maps to Error.
            AnswerType.SUCCESS -> MessageStatus.Sent
            else -> MessageStatus.Error
        }
    }
}
