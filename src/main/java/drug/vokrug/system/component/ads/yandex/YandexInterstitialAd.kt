/*
 * Wraps a Yandex interstitial ad in the app's InterstitialAd base type. The SDK ad is created with
 * a block id at construction. loadAdInternal installs an event listener that reports the load
 * outcome to the base class's ReplayProcessor, routes shown and left-application events to
 * onClick, and destroys the SDK ad on failure or dismissal.
 */
package drug.vokrug.system.component.ads.yandex

import android.app.Activity

import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.processors.ReplayProcessor

class YandexInterstitialAd(activity: Activity, blockId: String?) : InterstitialAd() {

    companion object {
        private const val DEFAULT_BLOCK_ID = "R-M-XXXXXX-4"
    }

    private val ad: com.yandex.mobile.ads.interstitial.InterstitialAd = com.yandex.mobile.ads.interstitial.InterstitialAd(activity)
            .also {
                // A null blockId falls back to the companion's default block id.
                it.setAdUnitId(blockId ?: DEFAULT_BLOCK_ID)
            }

    override fun release() {
        ad.destroy()
    }

    override fun loadAdInternal(publisher: ReplayProcessor<InterstitialAd>) {
        val adRequestBuilder = AdRequest.Builder()

        ad.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                // Emits this wrapper, not the SDK object, so the subscriber can call show on it.
                publisher.onNext(this@YandexInterstitialAd)
                publisher.onComplete()
            }

            override fun onAdFailedToLoad(request: AdRequestError) {
                // On failure the publisher completes without an item, and the SDK ad is destroyed
                // right away.
                publisher.onComplete()
                release()
            }

            // A shown event and leaving the application both go to the base class's onClick
            // handler.
            override fun onAdShown() {
                onClick()
            }

            override fun onAdDismissed() {
                // Once dismissed, the ad is destroyed and cannot be shown again.
                release()
            }

            override fun onAdClicked() {

            }

            override fun onLeftApplication() {
                onClick()
            }

            override fun onReturnedToApplication() {

            }

            override fun onImpression(impressionData: ImpressionData?) {
            }
        })
        val adRequest = adRequestBuilder.build()
        ad.loadAd(adRequest)
    }

    override fun show() {
        super.show()
        ad.show()
    }

    override fun getProvider() = "YandexMediation"
}
