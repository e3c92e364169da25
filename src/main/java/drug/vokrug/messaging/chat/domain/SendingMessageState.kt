package drug.vokrug.messaging.chat.domain

/**
 * The state of a sent message as the server answered it (ConversationParser maps the error codes).
 */
data class SendingMessageState(val state: State) {

    enum class State {
        SENDING,
        SUCCESS,
        NO_USER,
        IGNORE,
        SPAM,
        WRONG_CHARACTER,
        NOT_PURCHASED,
        NOT_ENOUGH_MTT_BALANCE,
        UNKNOWN_ERROR,
        IGNORE_ERROR,
        PAID_MESSAGE_ERROR,
        NO_MONEY_ERROR
    }
}
