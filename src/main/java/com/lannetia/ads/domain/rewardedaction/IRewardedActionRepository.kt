/*
 * Declares storage and server access for rewarded actions. One-shot requests return a Maybe, so
 * they may finish without a result. The stored action list and the delay before the next request
 * are exposed both as plain values and as Flowables for observers. Changes in availability can be
 * fetched once or listened to continuously.
 */
package com.lannetia.ads.domain.rewardedaction

import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionRepository {

    fun getRewarded(type: PaidServiceTypes, timeStamp: Long): Maybe<RewardedActionRequestResult>

    fun requestAvailableRewardedActionsChanges(): Maybe<RewardedActionRequestResult>

    fun listenAvailableRewardedActionsChangesFlow(): Flowable<RewardedActionRequestResult>

    fun storeRewardedActions(actions: List<RewardedAction>)

    fun getRewardedActions(): List<RewardedAction>

    var timeUntilNextRequest: Long

    fun getRewardedActionsFlow(): Flowable<List<RewardedAction>>

    fun getTimeUntilNextRequestFlow(): Flowable<Long>
}
