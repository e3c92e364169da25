/*
 * Starts a social sign-in for the chosen AuthType and handles the activity result that comes back
 * from it. signIn fires a tap statistic and hands the activity to the matching provider entry
 * point, which starts an external flow. handleAuthIntentResult receives the result later. It first
 * offers the result to the VK and FB handlers, then resolves Google, Huawei and Yandex results by
 * request code into an ExternalAuthResult. A success turns the token into AuthCredentials and logs
 * in through the activity; an error is tracked and shown as a confirm dialog.
 */
package drug.vokrug.auth.presentation

import android.app.Activity.RESULT_OK
import android.util.Log

import com.lannetia.auth.data.AuthorizationConfig
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.presentation.AuthTokenData
import com.lannetia.auth.social.presentation.ExternalAuthResult
import com.lannetia.auth.social.presentation.GoogleAuthTokenData
import com.lannetia.auth.social.presentation.HuaweiAuthTokenData
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator
import com.lannetia.auth.social.presentation.YandexAuthNavigator
import com.lannetia.auth.social.presentation.YandexAuthTokenData

import drug.vokrug.ActivityResult
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.auth.OkAuth
import drug.vokrug.auth.VkAuth
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.FbAuth
import drug.vokrug.system.auth.GoogleTokenCredentials
import drug.vokrug.system.auth.HuaweiTokenCredentials
import drug.vokrug.system.auth.YandexTokenCredentials
import drug.vokrug.toRequestCode

import io.reactivex.Maybe

import javax.inject.Inject

class SocialAuthNavigator @Inject constructor(
        private val configUseCases: IConfigUseCases,
        private val mobileServiceAuthNavigator: IMobileServiceAuthNavigator,
        private val yandexAuthNavigator: YandexAuthNavigator,
        private val commonNavigator: ICommonNavigator,
        private val authStatUseCase: IAuthStatUseCase
) {
    /**
     * Nothing happens, not even the tap statistic, when the EXTERNAL_AUTH_V467 config can't be
     * read. Google and Huawei share mobileServiceAuthNavigator, so the same call serves both
     * providers.
     */
    fun signIn(activity: AuthActivity, authType: AuthType, @UnifyStatistics.Source source: String) {
        configUseCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)?.let { config ->
            when (authType) {
                AuthType.FB -> {
                    UnifyStatistics.clientTapSocialLogin(source, "fb")
                    FbAuth.login(activity, config.facebook)
                }
                AuthType.VK -> {
                    UnifyStatistics.clientTapSocialLogin(source, "vk")
                    VkAuth.vkLogin(activity, config.vk)
                }
                AuthType.OK -> {
                    UnifyStatistics.clientTapSocialLogin(source, "ok")
                    OkAuth.okAuth(activity, config.ok)
                }
                AuthType.GOOGLE -> {
                    UnifyStatistics.clientTapSocialLogin(source, "google")
                    mobileServiceAuthNavigator.requestTokenId(activity)
                }
                AuthType.YANDEX -> {
                    UnifyStatistics.clientTapSocialLogin(source, "yandex")
                    yandexAuthNavigator.requestTokenId(activity)
                }
                AuthType.HUAWEI -> {
                    UnifyStatistics.clientTapSocialLogin(source, "huawei")
                    mobileServiceAuthNavigator.requestTokenId(activity)
                }
                else -> Unit
            }
        }
    }

    /**
     * Results with any code other than RESULT_OK are dropped without tracking or a dialog.
     */
    fun handleAuthIntentResult(authActivity: AuthActivity, intentResult: ActivityResult) {
        when (intentResult.resultCode) {
            RESULT_OK -> {
                // The screen label depends on the hosted fragment's class name:
                // LandingAuthFragment gives "FirstPage", and any other fragment or no fragment
                // gives "NewAccount".
                val currentScreen = if (authActivity.authFragment?.javaClass?.simpleName == "LandingAuthFragment") {
                    "FirstPage"
                } else {
                    "NewAccount"
                }
                // The VK handler gets a callback so its own failures are tracked with "VK" as the
                // method and the same screen label.
                val vkAuthHandles = VkAuth.handleActivityResult(authActivity, intentResult) { trackError("VK", currentScreen) }
                val fbAuthHandles = FbAuth.handleActivityResult(intentResult)
                // Both handlers are always invoked; the result is processed here unless both consumed it
                if (!(vkAuthHandles && fbAuthHandles)) {
                    when (val authResult = handleSuccessIntentResult(intentResult)) {
                        is ExternalAuthResult.Success -> handleSuccessAuthResult(authActivity, authResult.tokenData)
                        is ExternalAuthResult.Error -> {
                            trackError(getStatMethodParam(intentResult), currentScreen)
                            // The returned Maybe is subscribed here with no error handler; its
                            // only side effect is the tap tracking below.
                            handleSignInFailed(authActivity, authResult).subscribe()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Uses a default AuthorizationConfig when the AUTHORIZATION config is missing, so the dialog
     * still shows a support email from that default. It emits whatever the confirm UI returns.
     */
    private fun handleSignInFailed(authActivity: AuthActivity, authResult: ExternalAuthResult): Maybe<Boolean> {
        val authConfig = configUseCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java) ?: AuthorizationConfig()
        Log.d("GOOGLE_AUTH", "google login error: $authResult")
        return commonNavigator.showConfirmInfoUi(
                authActivity.supportFragmentManager,
                "TAG_SOCIAL_AUTH_ERROR",
                L10n.localize("ok"),
                L10n.localize("social_auth_error_contact_us", authConfig.supportEmail),
                L10n.localize("error"))
                .doOnSuccess {
                    // The "Ok" tap is tracked only when the dialog emits true.
                    if (it) authStatUseCase.trackAuthTap(
                            screen = "AuthSocialErrorDialog",
                            param1 = "Ok"
                    )
                }
    }

    /**
     * This when expression has no else branch, so these three token types must cover every
     * AuthTokenData. A new token type needs a branch here, or this won't compile. The login is
     * always marked MANUAL.
     */
    private fun handleSuccessAuthResult(authActivity: AuthActivity, token: AuthTokenData) {
        val credentials: AuthCredentials = when (token) {
            is GoogleAuthTokenData -> GoogleTokenCredentials(token)
            is HuaweiAuthTokenData -> HuaweiTokenCredentials(token)
            is YandexAuthTokenData -> YandexTokenCredentials(token)
        }
        authActivity.login(credentials, ILoginService.AuthType.MANUAL)
    }

    /**
     * Any request code other than Google, Huawei or Yandex gives ResultEmpty, which the caller's
     * else branch ignores.
     */
    private fun handleSuccessIntentResult(intentResult: ActivityResult): ExternalAuthResult {
        return when (intentResult.requestCode) {
            AuthType.GOOGLE.toRequestCode(),
            AuthType.HUAWEI.toRequestCode() -> mobileServiceAuthNavigator.handleResult(intentResult.intent)
            AuthType.YANDEX.toRequestCode() -> yandexAuthNavigator.handleResult(intentResult)
            else -> ExternalAuthResult.ResultEmpty
        }
    }

    /**
     * Maps the request code to the method name used in statistics; unknown codes count as "Phone".
     */
    private fun getStatMethodParam(intentResult: ActivityResult): String =
            when (intentResult.requestCode) {
                AuthType.GOOGLE.toRequestCode() -> "Google"
                AuthType.HUAWEI.toRequestCode() -> "Huawei"
                AuthType.YANDEX.toRequestCode() -> "Yandex"
                AuthType.VK.toRequestCode() -> "VK"
                AuthType.OK.toRequestCode() -> "OK"
                AuthType.FB.toRequestCode() -> "FB"
                else -> "Phone"
            }

    /**
     * Sends two screen-open events in this order: first the error dialog with the sign-in method,
     * then the current screen with the dialog as its parameter.
     */
    private fun trackError(currentMethodParam: String, currentScreen: String) {
        authStatUseCase.trackAuthOpenScreen("AuthSocialErrorDialog", currentMethodParam)
        authStatUseCase.trackAuthOpenScreen(currentScreen, "AuthSocialErrorDialog")
    }
}
