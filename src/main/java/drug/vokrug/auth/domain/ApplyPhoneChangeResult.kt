/*
 * Names the numeric results of applying a phone change; 0 is SUCCESS.
 */
package drug.vokrug.auth.domain

enum class ApplyPhoneChangeResult(val code: Long) {
    SUCCESS(0L),
    ERROR_NEW_PHONE_IS_OCCUPIED(3L),
    ERROR_OLD_CODE_OR_NOT_EXIST(4L),
    ERROR_WRONG_CODE(5L)
}
