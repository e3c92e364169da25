package drug.vokrug.messaging.messagetotop.domain.model

/** Результат сброса подготовленного к отправке в топ сообщения */
enum class DropSendMessageToTopResult {

    /** Подготовленное к отправке в топ сообщение сброшено */
    MESSAGE_TO_TOP_DROPPED,

    /** Подготовленное к отправке в топ сообщение не найдено */
    MESSAGE_TO_TOP_NOT_FOUND

}
