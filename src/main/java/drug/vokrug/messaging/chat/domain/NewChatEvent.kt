/*
 * Event carrying a newly created chat together with its chat, user and message ids.
 */
package drug.vokrug.messaging.chat.domain

data class NewChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val chat: Chat
) : IConversationEvent
