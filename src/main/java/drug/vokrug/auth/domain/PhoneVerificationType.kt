/*
 * Names the two phone verification methods, with codes 0 and 2; no entry uses 1.
 */
package drug.vokrug.auth.domain

enum class PhoneVerificationType(val code: Long) {
    SMS(0),
    TELESIGN_CALL_PIN(2)
}
