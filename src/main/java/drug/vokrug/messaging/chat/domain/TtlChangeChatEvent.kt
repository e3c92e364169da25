/*
 * Chat event carrying a TTL value, with the chat, user and message ids.
 */
package drug.vokrug.messaging.chat.domain

data class TtlChangeChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        val ttl: Long
) : IChatEvent
