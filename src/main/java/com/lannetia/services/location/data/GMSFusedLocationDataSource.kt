/*
 * Streams device locations from the fused location provider as LocationState values. Both public
 * methods share one flow. The last known location is emitted first if there is one. The per-call
 * callback then receives the emitter, and high-accuracy updates are requested. Errors become a
 * LocationState carrying a LocationError instead of failing the stream. Completion, cancellation
 * or error each remove the callback's location updates.
 */
package com.lannetia.services.location.data

import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

class GMSFusedLocationDataSource(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : ILocationDataSource {
    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> {
        // Each subscription gets its own callback, so removing updates for one leaves others
        // running.
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        return getLocationFlow(requestParams, locationCallback)
            .handleLocationFlow(locationCallback, "LocationUpdates")
    }

    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState> {
        val locationCallback = InternalFusedLocationCallback(fusedLocationProviderClient)
        // If no location arrives within timeoutMs, the TimeoutException is turned into an
        // UNDEFINED_ERROR state by onErrorReturn. The Maybe therefore still yields one item.
        return getLocationFlow(requestParams, locationCallback)
            .take(1)
            .timeout(timeoutMs, TimeUnit.MILLISECONDS)
            .handleLocationFlow(locationCallback, "CurrentLocation")
            .firstElement()
    }

    private fun getLocationFlow(
        requestParams: LocationRequestParams,
        locationCallback: InternalFusedLocationCallback
    ): Flowable<LocationState> {
        // The interval values from requestParams are passed straight through, since
        // LocationRequest takes them in milliseconds.
        val locationRequest = LocationRequest().apply {
            interval = requestParams.interval
            fastestInterval = requestParams.fastestInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // LATEST keeps only the newest undelivered location when the subscriber falls behind.
        return Flowable.create<LocationState>({ emitter ->
            getLastLocation { lastLocation, error ->
                Log.e(TAG, "getLastLocation ${lastLocation != null} error $error")
                // A null location without an error means none is known yet or the task was
                // canceled. Nothing is emitted, but updates are still requested below.
                if (lastLocation != null) {
                    emitter.onNext(LocationState(lastLocation))
                } else if (error != null) {
                    emitter.onNext(getStateOnError(error))
                    emitter.onComplete()
                    return@getLastLocation
                }
                // With take(1), an emitted last location cancels upstream. In that case the check
                // skips requesting updates.
                if (!emitter.isCancelled) {
                    // The emitter is attached before requestLocationUpdates, so it is already set
                    // when the provider first calls back.
                    locationCallback.emitter = emitter
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Calls back with (location, null) on success, where the location itself may be null, with
     * (null, exception) on failure, and with (null, null) on cancel.
     */
    private fun getLastLocation(onLocation: (Location?, Exception?) -> Unit) {
        fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { onLocation(it, null) }
                .addOnFailureListener { onLocation(null, it) }
                .addOnCanceledListener { onLocation(null, null) }
    }

    private fun getStateOnError(throwable: Throwable): LocationState {
        // Example mappings: a SecurityException gives PERMISSION_DENIED, and a TimeoutException
        // from getCurrentLocation gives UNDEFINED_ERROR.
        val locationError = when (throwable) {
            is SecurityException -> LocationError.PERMISSION_DENIED
            is NullPointerException -> LocationError.NPE
            is Exception -> LocationError.UNDEFINED_ERROR
            else -> LocationError.UNDEFINED_ERROR
        }
        return LocationState(null, locationError)
    }

    private fun removeCallback(locationCallback: InternalFusedLocationCallback) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener { Log.e(TAG, "remove locationCallback success") }
                .addOnFailureListener { Log.e(TAG, "remove locationCallback fail $it") }
    }

    /**
     * Because onErrorReturn comes first, an upstream error turns into one final item followed by
     * completion. The doOnComplete step then runs too, so removeCallback is called twice on the
     * error path.
     */
    private fun Flowable<LocationState>.handleLocationFlow(
        locationCallback: InternalFusedLocationCallback,
        requestType: String
    ): Flowable<LocationState> {
        return this.onErrorReturn {
            Log.e(TAG, "$requestType onErrorReturn $it")
            removeCallback(locationCallback)
            getStateOnError(it)
        }.doOnComplete {
            Log.e(TAG, "$requestType doOnComplete")
            removeCallback(locationCallback)
        }.doOnCancel {
            Log.e(TAG, "$requestType doOnCancel")
            removeCallback(locationCallback)
        }
    }

    companion object {
        const val TAG: String = "GMSLocationDataSource"
    }
}
