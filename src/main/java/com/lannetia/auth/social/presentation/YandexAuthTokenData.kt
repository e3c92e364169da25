/*
 * Marks a token string as coming from Yandex sign-in; YandexAuthNavigator creates it.
 */
package com.lannetia.auth.social.presentation

class YandexAuthTokenData(token: String): AuthTokenData(token)
