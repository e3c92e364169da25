// Stand-in for the Yandex mobile ads SDK's native ads (not served): see common/Common.kt. A filled
// native ad carries its block id as its text; loadImages loads nothing (there are no images).
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInAdNetwork

class NativeAdAssets(val title: String?, val body: String?, val callToAction: String?)

interface NativeAdEventListener {
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

class NativeAd internal constructor(private val blockId: String) {
    private var listener: NativeAdEventListener? = null

    fun getAdAssets() = NativeAdAssets("Ad", blockId, "Open")

    fun setNativeAdEventListener(listener: NativeAdEventListener?) { this.listener = listener }

    fun loadImages() {}

    /** Called by the template view once the ad is bound: the impression. */
    internal fun bound() = listener?.onImpression(StandInAdNetwork.impression())
}

class NativeAdRequestConfiguration private constructor(val blockId: String) {
    class Builder(private val blockId: String) {
        fun build() = NativeAdRequestConfiguration(blockId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) { this.listener = listener }

    fun loadAd(configuration: NativeAdRequestConfiguration) = StandInAdNetwork.load(
        { listener?.onAdLoaded(NativeAd(configuration.blockId)) },
        { listener?.onAdFailedToLoad(it) })

    fun cancelLoading() { listener = null }
}
