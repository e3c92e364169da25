/*
 * Builds the Play services pair. A fused location provider client and a settings client are
 * obtained from the context and wrapped in the matching GMS data sources, with location first and
 * settings second, matching the destructuring order in the use cases.
 */
package com.lannetia.services.location.domain

import android.content.Context

import com.google.android.gms.location.LocationServices
import com.lannetia.services.location.data.GMSFusedLocationDataSource
import com.lannetia.services.location.data.GMSLocationSettingDataSource
import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.data.ILocationSettingDataSource

object LocationServicesDataSourcesProvider {
    /**
     * Each call builds new wrapper instances.
     */
    fun getLocationServicesDataSources(context: Context): Pair<ILocationDataSource, ILocationSettingDataSource> {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val settingsClient = LocationServices.getSettingsClient(context)

        return Pair(
            GMSFusedLocationDataSource(fusedLocationProviderClient),
            GMSLocationSettingDataSource(settingsClient)
        )
    }
}
