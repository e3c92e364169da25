/*
 * Declares the data source for interstitial state, shown events and block ids, each per placement.
 */
package com.lannetia.ads.domain.interstitial

interface IInterstitialAdsRepository {
    fun getInterstitialState(place: InterstitialPlace): InterstitialState
    fun handleAdShownEvent(place: InterstitialPlace)
    fun getBlockId(place: InterstitialPlace): String
}
