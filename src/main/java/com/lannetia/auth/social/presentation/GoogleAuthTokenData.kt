/*
 * Marks a token string as coming from the Google provider.
 */
package com.lannetia.auth.social.presentation

class GoogleAuthTokenData(token: String): AuthTokenData(token)
