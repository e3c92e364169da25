/*
 * Lists password recovery outcomes, each with a numeric code; the codes are not contiguous and
 * skip 6 and 10.
 */
package drug.vokrug.auth.domain

enum class PassRecoveryResult(val code: Long) {
    ERROR_TOO_MANY_ATTEMPTS(2),
    ERROR_NOT_REGISTERED(3),
    RESTORED_BY_DEVICE_ID(4),
    ERROR_USER_BLOCKED(5),
    ERROR_WRONG_PHONE_NUMBER(7),
    NEED_VERIFY_INCOMING_CALL_PIN(8),
    NEED_VERIFY_SMS(9),
    ERROR_CALL_MISSED(11)
}
