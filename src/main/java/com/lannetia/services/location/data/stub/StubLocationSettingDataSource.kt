/*
 * Reports location settings as unavailable: each call emits one LocationAvailableState with
 * available set to false and no exception attached.
 */
package com.lannetia.services.location.data.stub

import com.lannetia.services.location.data.ILocationSettingDataSource
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams

import io.reactivex.Single

class StubLocationSettingDataSource: ILocationSettingDataSource {
    override fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState> =
        Single.just(LocationAvailableState(false))
}
