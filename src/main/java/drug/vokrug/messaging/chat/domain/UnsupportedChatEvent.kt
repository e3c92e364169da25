/*
 * Conversation event with only chat, user and message ids, and no other data.
 */
package drug.vokrug.messaging.chat.domain

data class UnsupportedChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long
) : IConversationEvent
