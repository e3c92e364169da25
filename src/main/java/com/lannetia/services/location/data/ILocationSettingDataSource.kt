/*
 * Contract for checking, once per subscription, whether the location settings allow a request with
 * the given parameters.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.Single

interface ILocationSettingDataSource {
    fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState>
}
