/*
 * Declares the rewarded-action operations for paid service types. These are reactive streams of
 * actions, availability and status, and synchronous availability checks. It also has calls that
 * preload, start, set status for, cancel and clear a rewarded action. Status values come from the
 * RewardedActionStatus enum, and availability is reported per paid service type.
 */
package drug.vokrug.ad

import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionUseCases {
    fun getRewardedActionsFlow(type: PaidServiceTypes): Flowable<RewardedAction>
    fun getRewardedMaybe(type: PaidServiceTypes, timeStamp: Long): Maybe<Boolean>
    /**
     * Each emission pairs an availability flag with a Long value.
     */
    fun getRewardedAdsAvailabilityFlow(type: PaidServiceTypes): Flowable<Pair<Boolean, Long>>
    fun getRewardedActionResultFlow(): Flowable<RewardedActionStatus>
    fun hasAvailableRewardedActivities(type: PaidServiceTypes): Boolean
    fun hasAvailableAdsForWatching(type: PaidServiceTypes): Boolean
    /**
     * The type defaults to null, so a caller can check availability without naming a service type.
     */
    fun checkRewardedActionAvailability(type: PaidServiceTypes? = null): Boolean
    fun tooltipAboutRewardedActionAvailable(paidServiceType: PaidServiceTypes, isForMainTabs: Boolean): Boolean
    fun isSendNoticeCountryEnabled(): Boolean
    fun isSendNotice18Enabled(): Boolean
    fun preLoadRewardedAction(type: PaidServiceTypes, source: String)
    fun readyToDoRewardedAction(type: PaidServiceTypes, source: String)
    fun setRewardedActionStatus(status: RewardedActionStatus)
    fun tryCancelRewardedAction()
    fun cancelRewardedAction()
    fun onCleared()
}
