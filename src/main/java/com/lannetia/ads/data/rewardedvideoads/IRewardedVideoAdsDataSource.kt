/*
 * Contract for a rewarded video ad slot: loading by source and block id, a status stream, a
 * combined ready-to-show flag, showing, cancelling, and resetting or tearing down state.
 */
package com.lannetia.ads.data.rewardedvideoads

import drug.vokrug.ad.RewardedActionStatus

import io.reactivex.Flowable

interface IRewardedVideoAdsDataSource {
    fun setRewardedVideoAdsStatus(status: RewardedActionStatus)
    fun getRewardedVideoAdsStatus(): Flowable<RewardedActionStatus>
    fun preLoadRewardedVideoAds(source : String, blockId : String)
    fun readyToWatchRewardedVideoAds(source : String, blockId : String)
    fun showRewardedVideoAds()
    fun canShowRewardedVideoAds() : Flowable<Boolean>
    fun onCleared()
    fun destroy()
    fun tryCancel()
}
