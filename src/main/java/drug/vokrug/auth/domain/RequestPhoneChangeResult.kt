/*
 * Lists phone change request outcomes: SUCCESS has code 0, and each code from 1 to 6 names a
 * reason for refusal.
 */
package drug.vokrug.auth.domain

enum class RequestPhoneChangeResult(val code: Long) {
    SUCCESS(0),
    ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER(1),
    ERROR_NEW_PHONE_WRONG_FORMAT(2),
    ERROR_NEW_PHONE_IS_OCCUPIED(3),
    ERROR_ATTEMPTS_LIMIT_PER_DAY(4),
    ERROR_ATTEMPTS_LIMIT_PER_MONTH(5),
    ERROR_NOT_ALLOWED_FOR_THE_REGION(6);
}
