/*
 * Outcome of an external sign-in: a token, an error message, or nothing returned.
 */
package com.lannetia.auth.social.presentation

sealed class ExternalAuthResult {
    class Success(val tokenData: AuthTokenData): ExternalAuthResult()
    class Error(val errorMessage: String): ExternalAuthResult()
    object ResultEmpty: ExternalAuthResult()
}
