/*
 * Holds a login outcome; by default it is unsuccessful, with no info and no error code.
 */
package drug.vokrug.auth.domain

import drug.vokrug.RequestResult

data class LoginAnswer(
    val result: RequestResult,
    val success: Boolean = false,
    val loginInfo: LoginInfo? = null,
    val errorCode: LoginErrorCode? = null
) {
}
