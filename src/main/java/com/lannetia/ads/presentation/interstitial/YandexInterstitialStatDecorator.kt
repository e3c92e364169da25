/*
 * Wraps an InterstitialAdEventListener, forwarding callbacks to the wrapped target and then
 * reporting each one to UnifyStatistics under an event name from the private enum, tagged with the
 * source's name. onReturnedToApplication is forwarded without a report, and onAdClicked is neither
 * forwarded nor reported. With no source, callbacks are only forwarded.
 */
package com.lannetia.ads.presentation.interstitial

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import drug.vokrug.stats.UnifyStatistics

class YandexInterstitialStatDecorator(
        private val target: InterstitialAdEventListener,
        private val source: YandexInterstitialSource? = null
) : InterstitialAdEventListener {
    /**
     * The target runs first, so each report follows the listener's own handling of the same
     * callback.
     */
    override fun onAdLoaded() {
        target.onAdLoaded()
        sendStat(YandexInterstitialEvents.AD_LOADED)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        target.onAdFailedToLoad(error)
        sendStat(YandexInterstitialEvents.AD_FAILED_TO_LOAD)
    }

    override fun onAdShown() {
        target.onAdShown()
        sendStat(YandexInterstitialEvents.AD_SHOWN)
    }

    override fun onAdDismissed() {
        target.onAdDismissed()
        sendStat(YandexInterstitialEvents.AD_DISMISSED)
    }

    /**
     * Clicks reach statistics only through onLeftApplication, which is reported as "click".
     */
    override fun onAdClicked() {}

    override fun onLeftApplication() {
        target.onLeftApplication()
        sendStat(YandexInterstitialEvents.LEFT_APPLICATION)
    }

    override fun onReturnedToApplication() {
        target.onReturnedToApplication()
    }

    /**
     * Reported as successfully_shown, separate from the "show" event that onAdShown sends.
     */
    override fun onImpression(data: ImpressionData?) {
        target.onImpression(data)
        sendStat(YandexInterstitialEvents.SUCCESSFULLY_SHOWN)
    }

    private fun sendStat(event: YandexInterstitialEvents) {
        // A null source means no report at all; the group is fixed to interstitial for every
        // event.
        source ?: return
        val sourceName = source.sourceName
        val group = "interstitial"
        UnifyStatistics.clientAdvertising(event.eventName, "yandexMediation", sourceName, group)
    }

    private enum class YandexInterstitialEvents(val eventName: String) {
        AD_LOADED("loaded"),
        AD_SHOWN("show"),
        AD_FAILED_TO_LOAD("error_loading"),
        AD_DISMISSED("dismissed_by_user"),
        LEFT_APPLICATION("click"),
        SUCCESSFULLY_SHOWN("successfully_shown")
    }

    /**
     * Its sourceName is passed as the source argument of every report.
     */
    enum class YandexInterstitialSource(val sourceName: String) {
        STREAM_START("StreamStart"),
        PROFILE("Profile"),
        CHAT("Chat"),
        STREAM_END("StreamEnd")
    }
}
