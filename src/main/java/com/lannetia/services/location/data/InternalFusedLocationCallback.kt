/*
 * Passes fused provider callbacks into a FlowableEmitter that its owner assigns through the
 * mutable emitter field. Each result's last location becomes a LocationState. When availability
 * turns false, the callback removes itself from the client, emits a provider-disabled error state
 * and completes the stream.
 */
package com.lannetia.services.location.data

import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import io.reactivex.FlowableEmitter

class InternalFusedLocationCallback(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : LocationCallback() {

    /**
     * Stays null until the owner assigns it; while it is null, the safe calls drop every result
     * and availability change.
     */
    var emitter: FlowableEmitter<LocationState>? = null

    override fun onLocationResult(locationResult: LocationResult?) {
        Log.e("GMSLocationDataSource", "InternalFusedLocationCallback onLocationResult")
        // A null result, or a result with no last location, is ignored.
        val location: Location = locationResult?.lastLocation ?: return
        if (emitter?.isCancelled == true) return
        emitter?.onNext(LocationState(location))
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        Log.e("GMSLocationDataSource", "InternalFusedLocationCallback onLocationAvailability ${availability.isLocationAvailable}")
        if (!availability.isLocationAvailable) {
            // Removal comes before the cancelled check, so the callback is unregistered even when
            // the subscriber has already cancelled.
            fusedLocationProviderClient.removeLocationUpdates(this)
            if (emitter?.isCancelled == true) return
            emitter?.onNext(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
            emitter?.onComplete()
        }
    }
}
