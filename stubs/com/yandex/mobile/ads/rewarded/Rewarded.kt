// Stand-in for the Yandex mobile ads SDK's rewarded ads (not served): see common/Common.kt.
// show() of a loaded ad reports it shown, its impression, the reward, then dismissed.
package com.yandex.mobile.ads.rewarded

import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInAdNetwork

class Reward(val amount: Int, val type: String)

interface RewardedAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdShown()
    fun onAdDismissed()
    fun onRewarded(reward: Reward)
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onAdClicked()
    fun onImpression(impressionData: ImpressionData?)
}

class RewardedAd(context: Context) {
    private var listener: RewardedAdEventListener? = null
    private var loaded = false

    fun setAdUnitId(blockId: String?) {}

    fun setRewardedAdEventListener(listener: RewardedAdEventListener?) { this.listener = listener }

    fun loadAd(request: AdRequest) = StandInAdNetwork.load(
        { loaded = true; listener?.onAdLoaded() },
        { listener?.onAdFailedToLoad(it) })

    fun show() {
        if (!loaded) return
        loaded = false
        StandInAdNetwork.post {
            listener?.onAdShown()
            listener?.onImpression(StandInAdNetwork.impression())
            // The reward is fixed at 1 of type "reward" in this stub, while the SDK passes the
            // reward set up for the ad unit.
            listener?.onRewarded(Reward(1, "reward"))
            listener?.onAdDismissed()
        }
    }

    fun destroy() { listener = null; loaded = false }
}
