/*
 * Contract for location access: a stream of updates, one current fix, and settings availability.
 */
package com.lannetia.services.location.domain

import io.reactivex.Flowable
import io.reactivex.Single

interface ILocationServiceUseCases {
    fun getLocationUpdates(): Flowable<LocationState>

    fun getCurrentLocation(): Single<LocationState>

    fun getLocationAvailable(): Single<LocationAvailableState>
}
