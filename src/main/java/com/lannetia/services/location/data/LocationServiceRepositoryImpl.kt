/*
 * Every location request first runs the settings check and subscribes to it on a dedicated
 * single-thread scheduler. If the check reports available, the request goes to the data source
 * with the stored parameters. Otherwise it yields a fixed LocationState that carries
 * LOCATION_PROVIDER_DISABLED and no location. Settings unavailability therefore reaches callers as
 * an ordinary value rather than an error.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class LocationServiceRepositoryImpl(
    private val requestParams: LocationRequestParams,
    private val locationDataSource: ILocationDataSource,
    private val settingDataSource: ILocationSettingDataSource
) : ILocationServiceRepository {

    private val onErrorState = LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED)
    /**
     * Subscriptions to settings checks from this instance start on this one thread, one after
     * another.
     */
    private val singleThreadScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun getLocationUpdates(): Flowable<LocationState> =
        getLocationAvailable()
            .subscribeOn(singleThreadScheduler)
            .flatMapPublisher { state: LocationAvailableState ->
                if (state.available) {
                    locationDataSource.getLocationUpdates(requestParams)
                } else {
                    // The stream emits one error state and then completes.
                    Flowable.just(onErrorState)
                }
            }

    override fun getCurrentLocation(): Single<LocationState> =
        getLocationAvailable()
            .subscribeOn(singleThreadScheduler)
            .flatMap { state: LocationAvailableState ->
                if (state.available) {
                    // toSingle signals NoSuchElementException if the Maybe ends empty, for example
                    // when no location arrives within timeoutMs.
                    locationDataSource
                        .getCurrentLocation(requestParams, requestParams.timeoutMs)
                        .toSingle()
                } else {
                    Single.just(onErrorState)
                }
            }

    override fun getLocationAvailable(): Single<LocationAvailableState> =
        settingDataSource.getLocationAvailable(requestParams)


}
