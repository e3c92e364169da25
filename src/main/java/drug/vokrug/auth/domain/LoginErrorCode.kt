/*
 * Maps each login failure reason to the numeric code held in its code field.
 */
package drug.vokrug.auth.domain

enum class LoginErrorCode(val code: Long) {
    FB_AUTH_FORTEEN_AGE_RESTRICTION(0),
    NEED_VERIFY_VIA_TELESIGN_CALL_PIN_CODE(1),
    NEED_VERIFY_VIA_SMS(2),
    NEED_VERIFICATION_TOO_MANY_ATTEMPTS(3)
}
