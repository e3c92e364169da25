/*
 * Keeps rewarded-action state in memory and forwards server calls unchanged to the injected server
 * data source. Two behavior processors hold the latest action list and the delay before the next
 * request, so each subscriber gets the current value at once and every later update. Stored values
 * come only from callers through storeRewardedActions and the timeUntilNextRequest setter; nothing
 * here copies server results into them. destroy completes both processors, which ends the flows
 * handed out from them.
 */
package com.lannetia.ads.data.rewardedaction

import com.lannetia.ads.domain.rewardedaction.IRewardedActionRepository

import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.dagger.IDestroyable

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class RewardedActionRepositoryImpl @Inject constructor(
        private val serverDataSource: IRewardedActionServerDataSource
) : IRewardedActionRepository, IDestroyable {

    companion object {
        /**
         * One day in milliseconds (24 × 60 × 60 × 1000), used as the starting and fallback delay
         * before the next request.
         */
        const val DAY_IN_MS = 86400000L
    }

    private val timeUntilNextRequestProcessor: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(DAY_IN_MS)
    private val rewardedActionProcessor: BehaviorProcessor<List<RewardedAction>> = BehaviorProcessor.createDefault(emptyList())

    override fun listenAvailableRewardedActionsChangesFlow(): Flowable<RewardedActionRequestResult> = serverDataSource.listenAvailableRewardedActionFlow()
    override fun requestAvailableRewardedActionsChanges(): Maybe<RewardedActionRequestResult> = serverDataSource.requestAvailableRewardedAction()
    override fun getRewardedActionsFlow(): Flowable<List<RewardedAction>> = rewardedActionProcessor
    /**
     * The elvis fallback covers a processor that holds no value, such as once it has been
     * completed.
     */
    override fun getRewardedActions(): List<RewardedAction> = rewardedActionProcessor.value ?: emptyList()
    override fun storeRewardedActions(actions: List<RewardedAction>) {
        rewardedActionProcessor.onNext(actions)
    }
    override fun getRewarded(type: PaidServiceTypes, timeStamp: Long): Maybe<RewardedActionRequestResult> = serverDataSource.getRewarded(type, timeStamp)
    override var timeUntilNextRequest: Long
        get() = timeUntilNextRequestProcessor.value ?: DAY_IN_MS
        set(time) {
            timeUntilNextRequestProcessor.onNext(time)
        }
    override fun getTimeUntilNextRequestFlow(): Flowable<Long> = timeUntilNextRequestProcessor

    override fun destroy() {
        timeUntilNextRequestProcessor.onComplete()
        rewardedActionProcessor.onComplete()
    }
}
