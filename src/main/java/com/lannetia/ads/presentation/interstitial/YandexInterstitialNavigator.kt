/*
 * Shows a Yandex interstitial on demand as an RxJava Maybe: each subscription builds a fresh ad
 * for the ON_START_STREAM block, loads it, and shows it as soon as it loads. The ad's callbacks,
 * wrapped in a stat decorator, settle the Maybe with ERROR when loading fails, or with AD_OPEN or
 * AD_DISMISSED when the ad is dismissed. The ad lives in one shared field and is released on
 * cancellation, after a result, or through destroy().
 */
package com.lannetia.ads.presentation.interstitial

import android.content.Context
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named

class YandexInterstitialNavigator @Inject constructor(
        @Named(CONTEXT_QUALIFIER) private val source: Context,
        private val useCases: IInterstitialAdsUseCases,
        @Named(STAT_SOURCE) private val statSource: YandexInterstitialStatDecorator.YandexInterstitialSource?  = null
): IInterstitialNavigator, IDestroyable {
    companion object {
        const val CONTEXT_QUALIFIER = "InterstitialContext"
        const val STAT_SOURCE = "StatSource"
    }

    /**
     * Holds the latest ad created by showAd; a new subscription destroys the previous ad and
     * replaces it.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun showAd(): Maybe<ShowInterstitialResult>  = Maybe.create<ShowInterstitialResult> {
        interstitialAd?.destroy()
        interstitialAd = InterstitialAd(source).apply {
            setAdUnitId(useCases.getBlockId(InterstitialPlace.ON_START_STREAM))
            createInterstitialAdEventListener(it::onSuccess)
                    .let(this@YandexInterstitialNavigator::createStatDecorator)
                    .apply(this::setInterstitialAdEventListener)
            loadAd(AdRequest.Builder().build())
        }
        // Captured so that cancellation destroys this subscription's ad, and clears the field only
        // if no later call has replaced it.
        val ad = interstitialAd
        it.setCancellable {
            ad?.destroy()
            if (interstitialAd === ad) interstitialAd = null
        }
    }.doOnSuccess {
        // Runs before the result reaches downstream, so the finished ad is already released by
        // then.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun destroy() {
        interstitialAd?.destroy()
    }

    private fun InterstitialAd.createInterstitialAdEventListener(onAdShown: (ShowInterstitialResult) -> Unit): InterstitialAdEventListener = object : InterstitialAdEventListener {
        // Set once the user has left the app through the ad
        private var adOpen = false

        override fun onAdLoaded() { show() }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) = onAdShown(ShowInterstitialResult.ERROR)

        override fun onAdShown() {
            useCases.sendAdShowEvent(InterstitialPlace.ON_START_STREAM)
        }

        override fun onAdDismissed() {
            // Example: the user taps the ad, onLeftApplication sets adOpen, and closing the ad
            // later gives AD_OPEN; closing it without tapping gives AD_DISMISSED.
            val result = if(adOpen) ShowInterstitialResult.AD_OPEN else ShowInterstitialResult.AD_DISMISSED
            onAdShown(result)
        }

        override fun onAdClicked() {}

        override fun onLeftApplication() { adOpen = true }

        override fun onReturnedToApplication() {}

        override fun onImpression(data: ImpressionData?) {}
    }

    /**
     * The decorator reports to statistics after each forwarded callback; with a null statSource it
     * only forwards.
     */
    private fun createStatDecorator(adEventListener: InterstitialAdEventListener): YandexInterstitialStatDecorator {
        return YandexInterstitialStatDecorator(adEventListener, statSource)
    }
}
