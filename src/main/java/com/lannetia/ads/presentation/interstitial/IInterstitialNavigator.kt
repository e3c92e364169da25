/*
 * Contract for showing an interstitial ad, emitting at most one outcome.
 */
package com.lannetia.ads.presentation.interstitial

import io.reactivex.Maybe

interface IInterstitialNavigator {
    fun showAd() : Maybe<ShowInterstitialResult>
}
