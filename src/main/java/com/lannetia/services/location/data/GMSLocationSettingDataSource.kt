/*
 * Checks whether the device's location settings can serve a high-accuracy request built from the
 * given parameters, and reports the answer through a Single. The settings client's success,
 * failure and cancel callbacks all call onSuccess, so the outcome arrives as a
 * LocationAvailableState value, with available false on failure or cancel. Resolvable exceptions
 * are wrapped in CommonResolvableApiException, and other exceptions are passed on as they are.
 */
package com.lannetia.services.location.data

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GMSLocationSettingDataSource(
    private val settingsClient: SettingsClient
) : ILocationSettingDataSource {

    override fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState> {
        return Single.create { emitter: SingleEmitter<LocationAvailableState> ->
            val request = LocationSettingsRequest.Builder().addLocationRequest(
                LocationRequest().also {
                    it.interval = requestParams.interval
                    it.fastestInterval = requestParams.fastestInterval
                    // Priority is always high accuracy, whatever the parameters hold; only the two
                    // intervals come from requestParams.
                    it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
            ).build()

            settingsClient.checkLocationSettings(request)
                .addOnSuccessListener { emitter.onSuccess(LocationAvailableState(true)) }
                .addOnFailureListener { exception: Exception ->
                    val kmsException: Exception = if (exception is ResolvableApiException) {
                        // The wrapper gets the original message and the original
                        // ResolvableApiException itself.
                        CommonResolvableApiException(exception.message, exception)
                    } else {
                        exception
                    }

                    // The failure is emitted as a value rather than through onError, so callers
                    // branch on available instead of handling an error.
                    emitter.onSuccess(LocationAvailableState(false, kmsException))
                }
                .addOnCanceledListener { emitter.onSuccess(LocationAvailableState(false)) }
        }
    }
}
