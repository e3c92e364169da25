/*
 * Maps the place ids used in server commands to InterstitialPlace and back. 1 is ON_START_STREAM
 * and 0 is UNDEFINED, and any other id or null reads as UNDEFINED.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialPlace

object InterstitialPlaceConverter {

    fun toPlace(placeId: Long?): InterstitialPlace {
        return when(placeId) {
            1L -> InterstitialPlace.ON_START_STREAM
            else -> InterstitialPlace.UNDEFINED
        }
    }

    fun fromPLace(place: InterstitialPlace) : Long {
        return when(place) {
            InterstitialPlace.ON_START_STREAM -> 1
            InterstitialPlace.UNDEFINED -> 0
        }
    }

}
