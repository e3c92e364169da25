/*
 * Event carrying a new chat message, plus a flag to move the chat to the top.
 */
package drug.vokrug.messaging.chat.domain

data class NewMessageEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val message: IMessage,
    val toTop: Boolean
) : IChatEvent
