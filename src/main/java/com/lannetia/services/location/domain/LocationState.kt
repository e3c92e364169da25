/*
 * Location result; the defaults mean no location, NO_ERROR and the fusion provider.
 */
package com.lannetia.services.location.domain

import android.location.Location

data class LocationState(
    val location: Location? = null,
    val error: LocationError = LocationError.NO_ERROR,
    val type: LocationProviderTypes = LocationProviderTypes.FUSION_PROVIDER
)
