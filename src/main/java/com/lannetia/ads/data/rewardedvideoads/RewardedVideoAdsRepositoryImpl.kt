/*
 * Adapts the rewarded-video data source to the domain's rewarded-action repository interface.
 * Every override forwards straight to one data-source call, so readiness, status streams and any
 * state live in the data source, not here. Callers preload and mark readiness with a source and
 * blockId pair, observe canShowRewardedAction and the status Flowable, then perform, cancel or
 * clear.
 */
package com.lannetia.ads.data.rewardedvideoads

import com.lannetia.ads.domain.rewardedvideo.IRewardedVideoAdsRepository

import drug.vokrug.ad.RewardedActionStatus

import io.reactivex.Flowable

import javax.inject.Inject

class RewardedVideoAdsRepositoryImpl @Inject constructor(
    private val rewardedVideoAdsDataSource: IRewardedVideoAdsDataSource
): IRewardedVideoAdsRepository {

    /**
     * Method names differ from the data source's (rewarded action versus rewarded video ads), but
     * the arguments pass through unchanged.
     */
    override fun preLoadRewardedAction(source: String, blockId: String) {
        rewardedVideoAdsDataSource.preLoadRewardedVideoAds(source, blockId)
    }

    override fun readyToWatchRewardedVideoAds(source: String, blockId: String) {
        rewardedVideoAdsDataSource.readyToWatchRewardedVideoAds(source, blockId)
    }

    override fun canShowRewardedAction(): Flowable<Boolean> {
        return rewardedVideoAdsDataSource.canShowRewardedVideoAds()
    }

    override fun performRewardedAction() {
        rewardedVideoAdsDataSource.showRewardedVideoAds()
    }

    override fun tryCancelRewardedAction() {
        rewardedVideoAdsDataSource.tryCancel()
    }

    override fun getRewardedActionStatus(): Flowable<RewardedActionStatus> {
        return rewardedVideoAdsDataSource.getRewardedVideoAdsStatus()
    }

    override fun setRewardedActionStatus(status: RewardedActionStatus) {
        rewardedVideoAdsDataSource.setRewardedVideoAdsStatus(status)
    }

    override fun onCleared() {
        rewardedVideoAdsDataSource.onCleared()
    }

}
