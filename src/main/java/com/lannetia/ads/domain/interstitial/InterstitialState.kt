/*
 * Models the interstitial decision: show with a given provider, or stay idle.
 */
package com.lannetia.ads.domain.interstitial

sealed class InterstitialState {
    data class NeedShowInterstitial(val provider: InterstitialProvider = InterstitialProvider.UNDEFINED) : InterstitialState()
    object Idle: InterstitialState()
}
