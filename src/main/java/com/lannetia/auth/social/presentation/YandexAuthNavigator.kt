/*
 * Runs Yandex sign-in through the Yandex auth SDK in two calls on the same instance.
 * requestTokenId builds an SDK from the yandex config section and starts its login activity for a
 * result. handleResult then uses that stored SDK to extract the token and maps it to an
 * ExternalAuthResult.
 */
package com.lannetia.auth.social.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.data.YandexAuthConfig
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import drug.vokrug.ActivityResult
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode
import javax.inject.Inject

class YandexAuthNavigator @Inject constructor(
        private val useCases: IConfigUseCases
) {

    /**
     * Shared by the two calls and cleared by handleResult, so a result with no prior request gives
     * ResultEmpty.
     */
    private var service: YandexAuthSdk? = null

    fun requestTokenId(activity: FragmentActivity) {
        // A missing config or a missing yandex section falls back to a default YandexAuthConfig.
        val config = useCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)?.yandex
                ?: YandexAuthConfig()
        val app: Context = activity
        val options = YandexAuthOptions.Builder(app).also {
            if (config.loggingEnabled) {
                it.enableLogging()
            }
        }.build()
        service = YandexAuthSdk(app, options)
        val serviceIntent: Intent? = service?.createLoginIntent(app, config.scope.toSet())
        activity.startActivityForResult(serviceIntent, AuthType.YANDEX.toRequestCode())
    }

    fun handleResult(intentResult: ActivityResult?): ExternalAuthResult {
        try {
            // A null ActivityResult is treated as a cancelled result with no intent.
            val token = service?.extractToken(intentResult?.resultCode
                    ?: Activity.RESULT_CANCELED, intentResult?.intent)
            if (token != null) {
                return ExternalAuthResult.Success(YandexAuthTokenData(token.value))
            } else {
                return ExternalAuthResult.ResultEmpty
            }
        } catch (e: YandexAuthException) {
            return ExternalAuthResult.Error(e.message ?: "")
        } finally {
            // Runs on every path, so each SDK instance handles exactly one result.
            service = null
        }
    }

}
