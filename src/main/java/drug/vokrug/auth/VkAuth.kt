/*
 * Runs the VK SDK login for AuthActivity and turns a successful login into an app login. vkLogin
 * initializes the SDK, sets the result flag and starts login with scopes chosen from config. The
 * activity must then pass its result to handleActivityResult. On a valid token it shows a loader
 * and fetches the VK profile, and loginWithVk hands the token, language and profile JSON to the
 * activity. The only state is a single flag shared by both entry points.
 */
package drug.vokrug.auth

import android.content.Intent
import android.os.Handler

import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.data.VKAuthConfig
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.requests.VKRequest

import drug.vokrug.ActivityResult
import drug.vokrug.L10n
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.login.ILoginService

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONObject

object VkAuth {

    private var shouldHandleActivityResult = false

    fun vkLogin(activity: AuthActivity, authCfg: VKAuthConfig) {
        VK.initialize(activity)
        shouldHandleActivityResult = true
        // Entries must equal a lowercased VKScope name exactly, with no trimming: "friends,email"
        // selects FRIENDS and EMAIL, while "friends, email" keeps only FRIENDS.
        val permissions = authCfg.permissions.split(",")
        val allScopes = VKScope
                .values()
                .filter { permissions
                        .contains(it.name.lowercase(Locale.getDefault())) }

        VK.login(activity, allScopes)
    }

    fun handleActivityResult(activity: AuthActivity, intentResult: ActivityResult, onLoginFailed: ()->Unit): Boolean {
        // Returns false until vkLogin has run once, so results are left to other handlers.
        if (!shouldHandleActivityResult) return false

        return VK.onActivityResult(intentResult.requestCode, intentResult.resultCode, intentResult.intent ?: Intent(), object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                // An invalid token neither shows the loader nor calls onLoginFailed.
                if (token.isValid) {
                    Handler().postDelayed({ activity.showLoaderDialog() }, 1L)
                    requestVkUserInfo(token, WeakReference(activity))
                }
            }

            override fun onLoginFailed(authException: VKAuthException) {
                onLoginFailed.invoke()
            }
        })
    }

    /**
     * The activity is held weakly; if it is gone when users.get succeeds, the result is dropped.
     */
    private fun requestVkUserInfo(token: VKAccessToken, activity: WeakReference<AuthActivity>) {
        val authCfg = Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig::class.java)
        if (authCfg == null) {
            CrashCollector.logException(NullPointerException("AuthCfg is missing"))
            return
        }

        val vkCfg = authCfg.vk

        val request = VKRequest<JSONObject>("users.get").apply { addParam("fields", vkCfg.fields) }
        VK.execute(request, object : VKApiCallback<JSONObject> {
            override fun success(result: JSONObject) {
                activity.get()?.let { loginWithVk(result.toString(), it, token) }
            }

            override fun fail(error: Exception) {
                // On failure the currently tracked activity is used instead of the weak reference,
                // and only if it is an AuthActivity.
                val currentActivity = Components.getActivityTracker().getCurrentActivity()
                if (currentActivity is AuthActivity) {
                    currentActivity.closeLoaderDialog()
                    currentActivity.showInfoDialog("auth_vk_request_failed", null)
                }
            }
        })
    }

    private fun loginWithVk(profileJson: String, activity: AuthActivity, token: VKAccessToken) {
        val credentials = VkAuthToken(token.accessToken, L10n.getLocalization()?.language ?: "", "", profileJson)
        activity.login(credentials, ILoginService.AuthType.OTHER)
    }
}
