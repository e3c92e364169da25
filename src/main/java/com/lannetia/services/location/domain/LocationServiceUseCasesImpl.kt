/*
 * Chooses the location sources once, at construction, and then passes every call to a single
 * repository. If the core services report that mobile services are enabled, the Play services
 * sources are used; otherwise the stub sources are used. All three public methods delegate
 * directly, so what they return depends on the chosen sources and on the repository.
 */
package com.lannetia.services.location.domain

import android.content.Context

import com.lannetia.core.CoreServices
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.data.ILocationServiceRepository
import com.lannetia.services.location.data.ILocationSettingDataSource
import com.lannetia.services.location.data.LocationServiceRepositoryImpl
import com.lannetia.services.location.data.stub.StubLocationDataSource
import com.lannetia.services.location.data.stub.StubLocationSettingDataSource

import io.reactivex.Flowable
import io.reactivex.Single

class LocationServiceUseCasesImpl(context: Context): ILocationServiceUseCases {
    private val servicesUseCases: ICoreServiceUseCases = CoreServices.getCoreServicesUseCases(context)

    private val repository: ILocationServiceRepository

    init {
        // Only default parameters are used here, so the repository always gets interval 10000,
        // fastest 5000 and timeout 60000.
        val params = LocationRequestParams()

        // Without mobile services the stub sources report location as unavailable
        val (locationDataSource, settingDataSource) = if (servicesUseCases.isMobileServicesEnabled()) {
            LocationServicesDataSourcesProvider.getLocationServicesDataSources(context)
        } else {
            // The type arguments are spelled out so both branches yield the same interface-typed
            // pair for destructuring.
            Pair<ILocationDataSource, ILocationSettingDataSource>(
                StubLocationDataSource(),
                StubLocationSettingDataSource()
            )
        }

        repository = LocationServiceRepositoryImpl(params, locationDataSource, settingDataSource)
    }

    override fun getLocationUpdates(): Flowable<LocationState> = repository.getLocationUpdates()

    override fun getCurrentLocation(): Single<LocationState> = repository.getCurrentLocation()

    override fun getLocationAvailable(): Single<LocationAvailableState> = repository.getLocationAvailable()
}
