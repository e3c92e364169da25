/*
 * Declares the domain operations for interstitial ads, each keyed by placement.
 */
package com.lannetia.ads.domain.interstitial

interface IInterstitialAdsUseCases {
    fun getShowAdState(place: InterstitialPlace): InterstitialState
    fun getBlockId(place: InterstitialPlace): String
    fun sendAdShowEvent(place: InterstitialPlace)
}
