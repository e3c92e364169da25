/*
 * Event recording that a participant with a given role joined a chat.
 */
package drug.vokrug.messaging.chat.domain

data class NewParticipantChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val role: Long
) : IChatEvent
