/*
 * Chat event for a user leaving a chat, positioned by afterMessageId.
 */
package drug.vokrug.messaging.chat.domain

data class ParticipantLeftChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long
): IChatEvent
