package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.Participant

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatParticipantsUseCases {

    fun getDialogOpponentId(chat: Chat): Long?

    fun getParticipantsNicks(chat: Chat): String

    fun getUsersIdsForAva(chat: Chat): List<Long>

    fun destroy()

    /**
     * Success maps each added user id to a Long role value. The other outcomes are separate
     * variants without data.
     */
    fun addChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<AddChatParticipantsResult>

    /**
     * Success carries the list of removed user ids.
     */
    fun removeChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<RemoveChatParticipantsResult>

    fun opponent(chat: Chat): Participant?

    fun createParticipant(userId: Long, inviterId: Long): Participant

    fun setNewConversationEvents(allEventsFlow: Flowable<IConversationEvent>)

}
