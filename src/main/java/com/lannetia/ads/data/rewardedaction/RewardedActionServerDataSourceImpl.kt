/*
 * Talks to the server through numbered commands and turns the raw replies into rewarded-action
 * results. Each public call sends or listens for a command, parses the reply into RewardedAction
 * objects and wraps them in a SUCCESS result. Through onErrorReturn, any error is replaced by a
 * TIMEOUT or ERROR result, so these streams end normally instead of failing. The listen and
 * request paths for available actions share one command and one parser; the reward claim sends the
 * service code and time stamp as arguments.
 */
package com.lannetia.ads.data.rewardedaction

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.RequestResult
import drug.vokrug.ad.AdSource
import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.server.data.ServerDataSource

import io.reactivex.Flowable
import io.reactivex.Maybe

import java.util.ArrayList

import javax.inject.Inject

class RewardedActionServerDataSourceImpl @Inject constructor(
        private val serverDataSource: ServerDataSource
) : IRewardedActionServerDataSource {

    companion object {
        private const val AVAILABLE_REWARDED_ACTIONS_COMMAND: Int = 335
        private const val WATCHED_REWARDED_AD_COMMAND: Int = 336
    }

    override fun listenAvailableRewardedActionFlow(): Flowable<RewardedActionRequestResult> = serverDataSource
            .listen(AVAILABLE_REWARDED_ACTIONS_COMMAND).map(::parse)
            .map(::getSuccessResult)
            .onErrorReturn(::getFailureResult)

    override fun requestAvailableRewardedAction(): Maybe<RewardedActionRequestResult> = serverDataSource
            .request(AVAILABLE_REWARDED_ACTIONS_COMMAND).map(::parse)
            .map(::getSuccessResult)
            .onErrorReturn(::getFailureResult)

    /**
     * The reply to a reward claim goes through the same parser as an action list, so a successful
     * claim also carries the parsed actions.
     */
    override fun getRewarded(paidServiceType: PaidServiceTypes, timeStamp : Long): Maybe<RewardedActionRequestResult> = serverDataSource
            .request(WATCHED_REWARDED_AD_COMMAND, arrayOf(paidServiceType.code, timeStamp)).map(::parse)
            .map(::getSuccessResult)
            .onErrorReturn(::getFailureResult)


    /**
     * Reads the first element of the reply as an array of collections, one per action, and reads
     * seven fields from each in fixed order. A reply of another shape throws a cast or iteration
     * error, which the callers' onErrorReturn turns into an ERROR result.
     */
    private fun parse(rawData: Array<Any>): List<RewardedAction> {
        val rawActions = rawData[0] as Array<ICollection>
        val actions = ArrayList<RewardedAction>(rawActions.size)
        for (rawAction in rawActions) {
            // each action is a Long array: type, finishAt, rewardId, rewardCount, source, showCount, counter
            val actionItemIterator = rawAction.iterator().next() as Array<Any?>
            val actionIterator = actionItemIterator.iterator()

            val typeRaw = actionIterator.next() as Long
            // A type code that matches no PaidServiceTypes entry leaves the type null rather than
            // failing.
            val type : PaidServiceTypes? = PaidServiceTypes.values().find { it.code == typeRaw }

            val finishAt = actionIterator.next() as Long
            val rewardId = actionIterator.next() as Long
            val rewardCount = actionIterator.next() as Long

            val actionSourceRaw = actionIterator.next() as Long
            var actionSource = AdSource.values().find { it.type == actionSourceRaw}
            // An unknown source code falls back to YANDEX, so adSource is never null.
            if (actionSource == null) actionSource = AdSource.YANDEX
            val showCount = actionIterator.next() as Long
            val counter = actionIterator.next() as Long

            actions.add(RewardedAction(
                    paidServiceType = type,
                    availabilityAdsTime = finishAt,
                    rewardForActions = rewardId,
                    rewardCoins = rewardCount,
                    adSource = actionSource,
                    availableAdsCount = showCount,
                    activitiesCount = counter
            ))
        }
        return actions
    }


    private fun getFailureResult(exception: Throwable): RewardedActionRequestResult {
        // Only a command timeout is reported as TIMEOUT; every other throwable, parse failures
        // included, becomes ERROR.
        val requestResult = if (exception is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR
        return RewardedActionRequestResult(requestResult)
    }

    private fun getSuccessResult(rewardedActions: List<RewardedAction>) =
            RewardedActionRequestResult(RequestResult.SUCCESS, rewardedActions)
}
