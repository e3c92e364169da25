/*
 * Server contract for rewarded actions: a stream of available-action pushes, a one-shot query for
 * them, and a reward claim for a paid service type and time stamp.
 */
package com.lannetia.ads.data.rewardedaction

import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionServerDataSource {
    fun listenAvailableRewardedActionFlow(): Flowable<RewardedActionRequestResult>
    fun requestAvailableRewardedAction(): Maybe<RewardedActionRequestResult>
    fun getRewarded(paidServiceType: PaidServiceTypes, timeStamp : Long): Maybe<RewardedActionRequestResult>
}
