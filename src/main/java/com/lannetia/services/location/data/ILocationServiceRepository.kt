package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationState
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Request parameters are fixed by the implementation, so these methods take none.
 */
interface ILocationServiceRepository {
    /**
     * @return location update stream
     */
    fun getLocationUpdates(): Flowable<LocationState>
    /**
     * @return current known location or next
     */
    fun getCurrentLocation(): Single<LocationState>

    /**
     * @return is location available
     */
    fun getLocationAvailable(): Single<LocationAvailableState>

}
