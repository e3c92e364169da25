package drug.vokrug.messaging.messagetotop.domain.model

/**
 * Объект, характеризующий состояние сообщения, отправленного в топ
 */
sealed class ChatMessageToTopActivatedState {

    /**
     * Успешно отпралвено сообщение в топ
     *
     * @property messageId идентификатор сообщения в чате
     */
    data class Activated(val messageId: Long) : ChatMessageToTopActivatedState()

    /**
     * Сообщение в топ не подготовлено
     */
    object Inactive : ChatMessageToTopActivatedState()

}
