/*
 * Chat event for a user receiving messages, positioned by afterMessageId.
 */
package drug.vokrug.messaging.chat.domain

data class ReceivedChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long
) : IChatEvent
