package drug.vokrug.messaging.messagetotop.domain.model

/**
 * Объект, характеризующий состояние сообщения, отправленного в топ
 */
sealed class ChatMessageToTopState {

    /**
     * Сообщение отметено для отправки в топ
     */
    object Prepared : ChatMessageToTopState()

    /**
     * Успешно отпралвено сообщение в топ
     *
     * @property messageId идентификатор сообщения в чате
     */
    data class Activated(val messageId: Long) : ChatMessageToTopState()

    /**
     * Сообщение в топ не подготовлено
     */
    object Inactive : ChatMessageToTopState()

}
