package drug.vokrug.messaging.chat.domain.chats

/**
 * Like AddChatParticipantsResult, but without a too-many-participants outcome.
 */
sealed class RemoveChatParticipantsResult {
    data class Success(val removedUserIds: List<Long>) : RemoveChatParticipantsResult()
    object Timeout : RemoveChatParticipantsResult()
    object Error : RemoveChatParticipantsResult()
}
