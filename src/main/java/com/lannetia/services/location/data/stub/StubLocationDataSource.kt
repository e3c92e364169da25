/*
 * Stands in for a real location source: both calls emit one fixed state with no location and a
 * LOCATION_MANAGER_UNAVAILABLE error, regardless of the parameters passed.
 */
package com.lannetia.services.location.data.stub

import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationProviderTypes
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState

import io.reactivex.Flowable
import io.reactivex.Maybe

class StubLocationDataSource: ILocationDataSource {
    /**
     * Built once and returned by both methods, so every subscriber gets this same instance.
     */
    private val locationState: LocationState = LocationState(
        location = null,
        error = LocationError.LOCATION_MANAGER_UNAVAILABLE,
        type = LocationProviderTypes.FUSION_PROVIDER
    )

    /**
     * Emits this one state and then completes, so no further updates ever arrive.
     */
    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> = Flowable.just(locationState)

    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState> = Maybe.just(locationState)
}
