/*
 * Use-case contract for rewarded video ads keyed by paid service type and source: set and observe
 * the status, preload, mark ready to watch, cancel and clear.
 */
package com.lannetia.ads.data.rewardedvideoads

import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes

import io.reactivex.Flowable

interface IRewardedVideoAdsUseCases {
    fun setRewardedActionStatus(status: RewardedActionStatus)
    fun preLoadRewardedAction(type : PaidServiceTypes, source: String)
    fun readyToWatchRewardedVideoAds(type : PaidServiceTypes, source: String)
    fun getRewardedActionStatus(): Flowable<RewardedActionStatus>
    fun onCleared()
    fun tryCancelRewardedAction()
}
