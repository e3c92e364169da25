/*
 * Reports whether Google Play services are usable; any availability code other than
 * ConnectionResult.SUCCESS counts as not enabled.
 */
package com.lannetia.core.domain

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleCoreServicesUseCases(private val context: Context) : ICoreServiceUseCases {
    override fun isMobileServicesEnabled(): Boolean {
        val code: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return code == ConnectionResult.SUCCESS
    }
}
