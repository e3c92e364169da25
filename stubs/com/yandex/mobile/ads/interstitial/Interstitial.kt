// Stand-in for the Yandex mobile ads SDK's interstitials (not served): see common/Common.kt.
// show() of a loaded ad reports it shown, its impression, and at once dismissed.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInAdNetwork

interface InterstitialAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdShown()
    fun onAdDismissed()
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class InterstitialAd(context: Context) {
    private var listener: InterstitialAdEventListener? = null
    private var loaded = false

    /**
     * The block id is ignored in this stub, while the SDK's InterstitialAd loads its ads for the
     * ad unit set here.
     */
    fun setAdUnitId(blockId: String?) {}

    fun setInterstitialAdEventListener(listener: InterstitialAdEventListener?) { this.listener = listener }

    fun loadAd(request: AdRequest) = StandInAdNetwork.load(
        { loaded = true; listener?.onAdLoaded() },
        { listener?.onAdFailedToLoad(it) })

    fun isLoaded() = loaded

    fun show() {
        if (!loaded) return
        loaded = false
        StandInAdNetwork.post {
            listener?.onAdShown()
            listener?.onImpression(StandInAdNetwork.impression())
            listener?.onAdDismissed()
        }
    }

    fun destroy() { listener = null; loaded = false }
}
