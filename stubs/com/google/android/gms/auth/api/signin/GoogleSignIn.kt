// Stand-in for Google Sign-In (play-services-auth, not served): a sign-in service that is not
// rebuilt. Only the members the app calls. The sign-in intent opens signin.StandInSignInActivity,
// whose result carries the stand-in account's ID token.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import signin.StandInSignInActivity

object GoogleSignIn {
    /** The status code of a sign-in that the user cancelled. */
    const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = StandInSignInActivity.token(data)
            ?: return Task(null, ApiException(SIGN_IN_CANCELLED))
        return Task(GoogleSignInAccount(token, data?.getStringExtra(StandInSignInActivity.EXTRA_ACCOUNT)), null)
    }
}

class GoogleSignInClient(private val activity: Activity, val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = StandInSignInActivity.intent(activity, "google")
}

class GoogleSignInAccount(val idToken: String?, val email: String?)

class GoogleSignInOptions private constructor(val idTokenClientId: String?, val emailRequested: Boolean) {
    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }

    class Builder(options: GoogleSignInOptions) {
        private var clientId = options.idTokenClientId
        private var email = options.emailRequested

        fun requestEmail() = apply { email = true }

        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }

        fun build() = GoogleSignInOptions(clientId, email)
    }
}
