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
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = StandInSignInActivity.token(data)
            ?: return Task(null, ApiException(SIGN_IN_CANCELLED))
        return Task(GoogleSignInAccount(token), null)
    }
}

class GoogleSignInClient(private val activity: Activity) {
    val signInIntent: Intent get() = StandInSignInActivity.intent(activity, "google")
}

class GoogleSignInAccount(val idToken: String?)

/** The stand-in account's sign-in hands back its ID token whatever the options ask for. */
class GoogleSignInOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }

    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this

        fun requestIdToken(serverClientId: String) = this

        fun build() = GoogleSignInOptions()
    }
}
