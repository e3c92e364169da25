// Stand-in for the Yandex auth SDK (com.yandex.android:authsdk, not served): a sign-in service that
// is not rebuilt. Only the members the app calls. The login intent opens
// signin.StandInSignInActivity, whose result carries the stand-in account's token.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import signin.StandInSignInActivity

class YandexAuthSdk(context: Context, val options: YandexAuthOptions) {
    fun createLoginIntent(context: Context, scopes: Set<String>?): Intent =
        StandInSignInActivity.intent(context, "yandex")

    fun extractToken(resultCode: Int, data: Intent?): YandexAuthToken? {
        if (resultCode != Activity.RESULT_OK) return null
        return StandInSignInActivity.token(data)?.let { YandexAuthToken(it) }
            ?: throw YandexAuthException("no token in the sign-in result")
    }
}

class YandexAuthOptions private constructor(val loggingEnabled: Boolean) {
    class Builder(context: Context) {
        private var logging = false

        fun enableLogging() = apply { logging = true }

        fun build() = YandexAuthOptions(logging)
    }
}

class YandexAuthToken(val value: String)

class YandexAuthException(message: String) : Exception(message)
