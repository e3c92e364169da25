/*
 * Contract for local per-place interstitial state: storing a show event sets the provider and
 * block id for a place, and cleaning it resets that place.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState

interface IInterstitialAdsLocalDataSource {

    fun getInterstitialState(place: InterstitialPlace): InterstitialState

    fun getBlockId(place: InterstitialPlace): String

    fun storeShowAdEvent(provider: InterstitialProvider, place: InterstitialPlace, blockId: String)

    fun cleanShowAdEvent(place: InterstitialPlace)
}
