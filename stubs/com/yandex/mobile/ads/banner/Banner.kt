// Stand-in for the Yandex mobile ads SDK's banners (not served): see common/Common.kt.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInAdNetwork

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER_320x50 = AdSize(320, 50)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class BannerAdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null
    private var listener: BannerAdEventListener? = null

    fun setAdSize(size: AdSize) { adSize = size }

    fun setAdUnitId(blockId: String?) { adUnitId = blockId }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) { this.listener = listener }

    /**
     * Unlike the SDK, no ad is fetched: only when a test sets StandInAdNetwork.fill does the view
     * show a placeholder strip and report load and impression, posted to the main thread.
     */
    fun loadAd(request: AdRequest) = StandInAdNetwork.load(
        { show(); listener?.onAdLoaded(); listener?.onImpression(StandInAdNetwork.impression()) },
        { listener?.onAdFailedToLoad(it) })

    /** A loaded banner draws its ad in its size: here a light strip that names its block. */
    private fun show() {
        removeAllViews()
        addView(TextView(context).apply {
            text = "Ad · $adUnitId"
            gravity = Gravity.CENTER
            setTextColor(0xFF000000.toInt())
            setBackgroundColor(0xFFFFE082.toInt())
        }, LayoutParams(LayoutParams.MATCH_PARENT, ((adSize?.height ?: 50) * resources.displayMetrics.density).toInt()))
    }

    fun destroy() { listener = null }
}
