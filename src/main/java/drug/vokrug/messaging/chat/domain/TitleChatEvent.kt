/*
 * Chat event carrying a title, with the chat, user and message ids.
 */
package drug.vokrug.messaging.chat.domain

data class TitleChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        val title: String
) : IChatEvent
