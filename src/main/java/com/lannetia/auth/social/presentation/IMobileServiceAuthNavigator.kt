/*
 * Contract for launching a provider token request and turning its returned intent into a result.
 */
package com.lannetia.auth.social.presentation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface IMobileServiceAuthNavigator {
    fun requestTokenId(activity: FragmentActivity)
    fun handleResult(intent: Intent?): ExternalAuthResult
}
