/*
 * Starts Google sign-in and turns the returned intent into an ExternalAuthResult. requestTokenId
 * reads the social auth JSON config and asks for email plus an ID token for the Google section's
 * appId. It then launches the sign-in screen with the request code derived from AuthType.GOOGLE.
 * The hosting activity must pass the matching result intent to handleResult, which maps a token to
 * Success, a missing token to ResultEmpty and an ApiException to Error.
 */
package com.lannetia.auth.social

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.presentation.ExternalAuthResult
import com.lannetia.auth.social.presentation.GoogleAuthTokenData
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode
import javax.inject.Inject

class GoogleAuthNavigator @Inject constructor(
    private val configUseCases: IConfigUseCases
) : IMobileServiceAuthNavigator {

    override fun requestTokenId(activity: FragmentActivity) {
        // When getJson returns no config, nothing is launched, so this call yields no result for
        // handleResult to process.
        configUseCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)?.let { config ->
            config.google?.let { config ->
                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(config.appId)
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
                // The activity's result handling must compare against this same
                // AuthType.GOOGLE.toRequestCode() value to route the result here.
                activity.startActivityForResult(googleSignInClient.signInIntent, AuthType.GOOGLE.toRequestCode())
            }
        }
    }

    override fun handleResult(intent: Intent?): ExternalAuthResult {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        Log.d("GOOGLE_AUTH", "task isSuccessful: ${task.isSuccessful} isComplete: ${task.isComplete}")

        return try {
            // getResult throws ApiException when sign-in failed or was cancelled.
            val account = task.getResult(ApiException::class.java)

            val token = account.idToken
            Log.d("GOOGLE_AUTH", "success token received: ${token != null}")

            if (token != null) ExternalAuthResult.Success(GoogleAuthTokenData(token))
            else ExternalAuthResult.ResultEmpty
        } catch (e: ApiException) {
            Log.d("GOOGLE_AUTH", "signInResult:failed code=${e.statusCode}")
            // Falls back to the numeric status code as text when the exception has no message.
            ExternalAuthResult.Error(e.message ?: e.statusCode.toString())
        }
    }
}
