/*
 * Holds one chat's summary: title, dialog and membership flags, unread and participant counts, and
 * members; hasMessageToTop defaults to false.
 */
package drug.vokrug.messaging.chat.domain

data class Chat(
    val id: Long,
    val timestamp: Long,
    val title: String?,
    val dialog: Boolean,
    val isParticipant: Boolean,
    val messagesTtl: Long,
    val unreadCount: Long,
    val participantsCount: Long,
    val participants: List<Participant>,
    val hasMessageToTop: Boolean = false
)
