/*
 * Drives one rewarded video ad from the Yandex Mobile Ads SDK and publishes its progress as
 * reactive state. Three behavior processors hold whether an ad is loaded, whether a show was
 * requested, and a RewardedActionStatus. The SDK listener moves these as load, show, reward and
 * dismissal events arrive, and logs each step to UnifyStatistics under the current source label.
 * showRewardedVideoAds does nothing until readyToWatchRewardedVideoAds has set the show flag, and
 * canShowRewardedVideoAds reports when that flag and a loaded ad coincide.
 */
package com.lannetia.ads.data.rewardedvideoads

import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IResourcesProvider

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class RewardedVideoAdsDataSourceImpl @Inject constructor(
    private val resources: IResourcesProvider,
    private val clientComponent: ClientComponent
) : IRewardedVideoAdsDataSource {

    companion object {
        private const val MYTARGET_BLOCK_ID = "YOUR_MYTARGET_BLOCK_ID"
        private const val YANDEX_BLOCK_ID = "YOUR_YANDEX_BLOCK_ID"
        private const val MOPUB_BLOCK_ID = "YOUR_MOPUB_BLOCK_ID"
        private const val FACEBOOK_BLOCK_ID = "YOUR_FACEBOOK_BLOCK_ID"
        private const val ADMOB_BLOCK_ID = "YOUR_ADMOB_BLOCK_ID"
        private const val STARTAPP_BLOCK_ID = "YOUR_STARTAPP_BLOCK_ID"
        private const val IRONSOURCE_BLOCK_ID = "YOUR_IRONSOURCE_BLOCK_ID"
        private const val UNITYADS_BLOCK_ID = "YOUR_UNITYADS_BLOCK_ID"
        private const val APPLOVIN_BLOCK_ID = "YOUR_APPLOVIN_BLOCK_ID"

        private const val YANDEX_MEDIATION = "yandexMediation"
    }

    /**
     * Only one ad object is alive at a time; createRewardedAd and prepareForNewAd release the
     * previous one.
     */
    private var adRequest : AdRequest? = null
    private var rewardedAd : RewardedAd? = null

    private val loadedRewardedVideoAdsProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    private val needShowRewardedVideoAdsProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    private val rewardedVideoAdsStatusProcessor: BehaviorProcessor<RewardedActionStatus> = BehaviorProcessor.createDefault(RewardedActionStatus.READY_GET_NEW)

    /**
     * Source label attached to every statistics event; each preload or ready-to-watch call
     * replaces it.
     */
    private var statSource: String = "MegaChat"

    override fun setRewardedVideoAdsStatus(status: RewardedActionStatus) {
        rewardedVideoAdsStatusProcessor.onNext(status)
    }

    override fun getRewardedVideoAdsStatus(): Flowable<RewardedActionStatus> {
        return rewardedVideoAdsStatusProcessor
    }

    /**
     * Every call starts a fresh load. The previous ad is destroyed and the loaded flag drops to
     * false before the new request, and the status stays LOADING until a listener callback changes
     * it.
     */
    override fun preLoadRewardedVideoAds(source: String, blockId: String) {
        if (source != statSource) {
            statSource = source
        }
        createRewardedAd(blockId)
        adRequest = AdRequest.Builder().build()
        adRequest?.let { rewardedAd?.loadAd(it) }
        setRewardedVideoAdsStatus(RewardedActionStatus.LOADING)
        UnifyStatistics.clientAdvertising("loading", YANDEX_MEDIATION, statSource, "rewarded")
    }

    override fun readyToWatchRewardedVideoAds(source : String, blockId : String) {
        if (source != statSource) {
            statSource = source
        }
        // An already loaded ad is reused; otherwise one is loaded now. The show flag set below
        // then makes canShowRewardedVideoAds emit true as soon as onAdLoaded arrives.
        if (loadedRewardedVideoAdsProcessor.value == false) {
            preLoadRewardedVideoAds(statSource, blockId)
        }
        needShowRewardedVideoAdsProcessor.onNext(true)
    }

    override fun canShowRewardedVideoAds(): Flowable<Boolean> {
        // Emits true only while an ad is loaded and a show was requested at the same time; for
        // example, loaded true with the show flag false after tryCancel gives false.
        return Flowable.combineLatest(loadedRewardedVideoAdsProcessor,
                needShowRewardedVideoAdsProcessor,
                BiFunction { t1: Boolean, t2: Boolean ->
                    return@BiFunction t1 && t2
                }
        )
    }

    override fun showRewardedVideoAds() {
        if (needShowRewardedVideoAdsProcessor.value == true) {
            UnifyStatistics.clientAdvertising("call_to_show", YANDEX_MEDIATION, statSource, "rewarded")
            rewardedAd?.show()
        }
    }

    override fun tryCancel() {
        // Cancelling only takes effect while loading. Clearing the show flag keeps a later
        // onAdLoaded from making the ad showable, while the load itself continues.
        if (rewardedVideoAdsStatusProcessor.value == RewardedActionStatus.LOADING) {
            UnifyStatistics.clientAdvertising("dismissed_before_loaded", YANDEX_MEDIATION, statSource, "rewarded")
            needShowRewardedVideoAdsProcessor.onNext(false)
        }
    }

    override fun onCleared() {
        // Resets the show request and the status but keeps any loaded ad, so a later
        // ready-to-watch call can reuse it without reloading.
        needShowRewardedVideoAdsProcessor.onNext(false)
        rewardedVideoAdsStatusProcessor.onNext(RewardedActionStatus.READY_GET_NEW)
    }

    override fun destroy() {
        // Completing the processors ends every flow returned from this object.
        needShowRewardedVideoAdsProcessor.onComplete()
        loadedRewardedVideoAdsProcessor.onComplete()
        rewardedVideoAdsStatusProcessor.onComplete()
    }


    private fun createRewardedAd(blockId: String) {
        // The listener is detached before destroy so that callbacks from the old ad can no longer
        // change the shared processors.
        rewardedAd?.setRewardedAdEventListener(null)
        rewardedAd?.destroy()
        loadedRewardedVideoAdsProcessor.onNext(false)
        rewardedAd = RewardedAd(resources.context)
        rewardedAd?.setAdUnitId(blockId)
        rewardedAd?.setRewardedAdEventListener(RewardedAdListener())
    }

    /**
     * Drops the ad completely and clears both flags, so the next ready-to-watch call must load a
     * new ad. It runs after a load error while online and after a rewarded view completes.
     */
    private fun prepareForNewAd() {
        rewardedAd?.setRewardedAdEventListener(null)
        rewardedAd?.destroy()
        needShowRewardedVideoAdsProcessor.onNext(false)
        loadedRewardedVideoAdsProcessor.onNext(false)
        rewardedAd = null
        adRequest = null
    }

    inner class RewardedAdListener : RewardedAdEventListener {
        override fun onAdLoaded() {
            loadedRewardedVideoAdsProcessor.onNext(true)
            UnifyStatistics.clientAdvertising("loaded", YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            // When offline, the failure is reported as NO_CONNECTION and the ad is kept; the state
            // is not reset as it is for a load error while connected.
            if (clientComponent.isConnected()) {
                setRewardedVideoAdsStatus(RewardedActionStatus.ERROR_LOADING)
                prepareForNewAd()
                UnifyStatistics.clientAdvertising("error_loading", YANDEX_MEDIATION, statSource, "rewarded")
            } else {
                setRewardedVideoAdsStatus(RewardedActionStatus.NO_CONNECTION)
            }
        }

        override fun onAdShown() {
            setRewardedVideoAdsStatus(RewardedActionStatus.SHOW)
            UnifyStatistics.clientAdvertising("show", YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onAdDismissed() {
            // Only a preceding onRewarded sets REWARDED, so this status tells a rewarded view
            // apart from a close without reward.
            if (rewardedVideoAdsStatusProcessor.value == RewardedActionStatus.REWARDED) {
                if (clientComponent.isConnected()) {
                    setRewardedVideoAdsStatus(RewardedActionStatus.SUCCESSFULLY_PERFORMED)
                    UnifyStatistics.clientAdvertising("successfully_performed", YANDEX_MEDIATION, statSource, "rewarded")
                    prepareForNewAd()
                } else {
                    // Offline after a reward, the ad and flags are kept and the status becomes
                    // NO_CONNECTION instead of success.
                    UnifyStatistics.clientAdvertising("dismissed_before_loaded", YANDEX_MEDIATION, statSource, "rewarded")
                    setRewardedVideoAdsStatus(RewardedActionStatus.NO_CONNECTION)
                }
            } else {
                setRewardedVideoAdsStatus(RewardedActionStatus.DISMISSED_BY_USER)
                UnifyStatistics.clientAdvertising("dismissed_by_user", YANDEX_MEDIATION, statSource, "rewarded")
            }
        }

        override fun onRewarded(reward: Reward) {
            setRewardedVideoAdsStatus(RewardedActionStatus.REWARDED)
            UnifyStatistics.clientAdvertising("rewarded", YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onLeftApplication() {
            UnifyStatistics.clientAdvertising("click", YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onReturnedToApplication() {}

        override fun onAdClicked() {}

        override fun onImpression(impressionData: ImpressionData?) {
            UnifyStatistics.clientAdvertising("successfully_shown", YANDEX_MEDIATION, statSource, "rewarded")
        }
    }
}
