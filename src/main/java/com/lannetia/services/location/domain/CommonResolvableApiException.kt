/*
 * Wraps an exception with a message; startResolutionForResult forwards to the wrapped exception
 * only when it is a ResolvableApiException and does nothing otherwise.
 */
package com.lannetia.services.location.domain

import android.content.IntentSender

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.ResolvableApiException

class CommonResolvableApiException(
    message: String?, private val originalException: Exception
) : Exception(message) {
    /**
     * A SendIntentException from the forwarded call propagates to the caller.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: FragmentActivity, requestCheckSettings: Int) {
        if (originalException is ResolvableApiException) {
            originalException.startResolutionForResult(activity, requestCheckSettings)
        }
    }
}
