/*
 * Mirrors the apply-phone-change result names and adds TIMEOUT and ERROR.
 */
package drug.vokrug.auth.domain

enum class ApplyPhoneChangeState {
    TIMEOUT,
    ERROR,
    SUCCESS,
    ERROR_NEW_PHONE_IS_OCCUPIED,
    ERROR_OLD_CODE_OR_NOT_EXIST,
    ERROR_WRONG_CODE
}
