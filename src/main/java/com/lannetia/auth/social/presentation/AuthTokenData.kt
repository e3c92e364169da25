/*
 * Sealed base for a sign-in token string, with one subclass per provider.
 */
package com.lannetia.auth.social.presentation

sealed class AuthTokenData(val token: String)
