/*
 * Declares the rewarded-video data layer: a readiness stream, action status that can be pushed and
 * observed, cleanup, and preload and ready calls keyed by source and block id.
 */
package com.lannetia.ads.domain.rewardedvideo

import drug.vokrug.ad.RewardedActionStatus

import io.reactivex.Flowable

interface IRewardedVideoAdsRepository {
    fun canShowRewardedAction(): Flowable<Boolean>
    fun tryCancelRewardedAction()
    fun performRewardedAction()
    fun getRewardedActionStatus(): Flowable<RewardedActionStatus>
    fun setRewardedActionStatus(status: RewardedActionStatus)
    fun onCleared()
    fun preLoadRewardedAction(source: String, blockId: String)
    fun readyToWatchRewardedVideoAds(source: String, blockId: String)
}
