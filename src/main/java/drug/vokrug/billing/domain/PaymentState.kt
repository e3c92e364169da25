package drug.vokrug.billing.domain

/**
 * Drives the top-up dialog from NOT_STARTED through IN_PROGRESS to ERROR or SUCCESS.
 */
enum class PaymentState {
    /**
     * Начальное состояние для диалога пополнения
     */
    NOT_STARTED,

    /**
     * Состояние после начала пополнения, но до получения успешного или ошибочного статуса
     */
    IN_PROGRESS,

    /**
     * Состояние ошибки
     */
    ERROR,

    /**
     * Успешный статус
     */
    SUCCESS
}
