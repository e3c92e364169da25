package drug.vokrug.messaging.chat.domain.chats

/**
 * Outcome of adding participants; only Success carries the user-id-to-role map.
 */
sealed class AddChatParticipantsResult {
    data class Success(val userIdToRoleMap: Map<Long, Long>) : AddChatParticipantsResult()
    object Timeout : AddChatParticipantsResult()
    object Error : AddChatParticipantsResult()
    object TooManyParticipants : AddChatParticipantsResult()
}
