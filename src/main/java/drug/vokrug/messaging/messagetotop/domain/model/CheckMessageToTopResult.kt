package drug.vokrug.messaging.messagetotop.domain.model

/**
 * Result of checking whether a message may be sent to the top. isSuccess is true only for
 * SendingAllowed.
 */
sealed class CheckMessageToTopResult {

    object SendingAllowed : CheckMessageToTopResult() {
        override val isSuccess = true
    }

    /**
     * Sending is refused. reason is UNDEFINED when none is given.
     */
    data class CanNotSend(
        val reason: FailureReason = FailureReason.UNDEFINED
    ) : CheckMessageToTopResult() {

        enum class FailureReason {

            UNDEFINED,

            /** Сообщение в топ уже было отправлено */
            ALREADY_SENT,

            /** На кошельке не хватает голосов для отправки сообщения в топ */
            NOT_ENOUGH_MONEY

            ;

        }

        override val isSuccess = false

    }

    abstract val isSuccess: Boolean

}
