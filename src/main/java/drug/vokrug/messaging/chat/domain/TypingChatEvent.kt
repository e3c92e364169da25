/*
 * Ongoing typing event for a user in a chat, with a going flag and a time.
 */
package drug.vokrug.messaging.chat.domain

data class TypingChatEvent(
        override val chatId: Long,
        override val userId: Long,
        override val afterMessageId: Long,
        override val going: Boolean,
        override val time: Long
) : IOngoingChatEvent
