package drug.vokrug.messaging.messagetotop.domain.model

/**
 * Данные о сообщении для "Сообщения в топ"
 *
 * @property chatId идентификатор чата, в котором находится сообщение
 * @property messageId идентификатор сообщения в чате
 */
data class ChatMessageToTopData(
    val chatId: Long,
    val messageId: Long
)
