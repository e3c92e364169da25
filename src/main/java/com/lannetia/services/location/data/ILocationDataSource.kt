/*
 * Contract for reading location: a one-shot Maybe that may finish empty within timeoutMs, and a
 * continuing Flowable of updates, both shaped by LocationRequestParams.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ILocationDataSource {

    /**
     * @return current known location or next
     */
    fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState>

    /**
     * @return location update stream
     */
    fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState>
}
