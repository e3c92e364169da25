/*
 * Declares the internal server-facing calls for chats. Each call that expects an answer returns a
 * Maybe, most pairing an AnswerType with a payload, while closeChat and complaintChat return
 * nothing. requestChat takes a lookup from companion id to a possibly null local Chat and yields a
 * RequestChatResult, Failure or Success.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import io.reactivex.Maybe

internal interface IChatsServerDataSource {
    fun requestChat(peer: ChatPeer, localChatProvider: (companion: Long) -> Chat?): Maybe<RequestChatResult>
    fun requestParticipants(chatId: Long, localChatProvider: (ICollection) -> Unit): Maybe<Pair<AnswerType, List<Participant>>>
    fun createGroupChat(userIds: List<Long>, participantCreator: (Long) -> Participant): Maybe<Pair<AnswerType, Chat?>>
    fun closeChat(chatId: Long)
    fun setGhostMode(peer: ChatPeer, seconds: Long): Maybe<Pair<AnswerType, Long>>
    fun addChatParticipants(companion: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult>
    fun removeChatParticipant(companion: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult>
    fun setChatTitle(companion: Long, text: String): Maybe<Pair<AnswerType, Boolean>>
    fun complaintChat(peer: ChatPeer)
}
