// Stand-in for the VK SDK (com.vk:android-sdk-core, not served): VK sign-in is a service that is not
// rebuilt. Only the members the app calls. Login goes through signin.StandInSignInActivity, which
// hands back the stand-in account's token; users.get answers that account's profile.
package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONArray
import org.json.JSONObject
import signin.StandInSignInActivity

object VK {
    private const val REQUEST_CODE = 282

    private var account: String? = null

    fun initialize(context: Context) {
        account = null
    }

    fun login(activity: Activity, scopes: Collection<VKScope>) {
        activity.startActivityForResult(StandInSignInActivity.intent(activity, "vk"), REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent, callback: VKAuthCallback): Boolean {
        if (requestCode != REQUEST_CODE) return false
        val token = StandInSignInActivity.token(data)
        if (resultCode == Activity.RESULT_OK && token != null) {
            account = data.getStringExtra(StandInSignInActivity.EXTRA_ACCOUNT)
            callback.onLogin(VKAccessToken(token))
        } else {
            callback.onLoginFailed(VKAuthException("VK sign-in was cancelled"))
        }
        return true
    }

    fun <T> execute(request: VKRequest<T>, callback: VKApiCallback<T>) {
        val signedIn = account
        if (request.method != "users.get" || signedIn == null) {
            callback.fail(VKAuthException("not signed in"))
            return
        }
        val user = JSONObject().put("id", signedIn.hashCode().toLong() and 0xffffffffL).put("first_name", signedIn)
        callback.success(request.parse(JSONObject().put("response", JSONArray().put(user)).toString()))
    }
}

interface VKApiCallback<T> {
    fun success(result: T)
    fun fail(error: Exception)
}
