/*
 * Keeps the user's list of rewarded actions in the repository, filtered by an A/B-tested group
 * config, and answers availability questions from that stored list. Two background subscriptions
 * drive the refreshes. One reacts to pushed changes and shortens the repository's wait before the
 * next request. The other waits out each requested delay, then fetches again if any action is
 * stored. Video playback, preloading and status changes go to the rewarded video use cases.
 * Tooltip limits are counted in preferences, keyed per paid service type.
 */
package com.lannetia.ads.domain.rewardedaction

import android.os.SystemClock

import com.lannetia.ads.data.RewardedActionABTestConfig
import com.lannetia.ads.data.RewardedActionGroupConfig
import com.lannetia.ads.data.TooltipAboutRewardedActionConfig
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
class RewardedActionUseCasesImpl @Inject constructor(
    private val repository: IRewardedActionRepository,
    private val rewardedVideoAdsUseCases: IRewardedVideoAdsUseCases,
    private val configUseCases: IConfigUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val prefUseCases: IPrefsUseCases
) : IRewardedActionUseCases,
    IDestroyable {
    /**
     * Holds both init subscriptions so that destroy can dispose them together.
     */
    private val requestsDisposable = CompositeDisposable()

    private val tooltipAboutRewardedActionConfig =
        configUseCases.getJson(Config.TOOLTIP_ABOUT_REWARDED_ACTION, TooltipAboutRewardedActionConfig())
    /**
     * Declared above the init block so the config is set before the subscriptions can call
     * handleRewardedActions. The group is resolved once, so config changes apply only to a new
     * instance.
     */
    private val rewardedActionConfig = getConfig()

    init {
        // Starts from an empty list, so every availability check returns false until a successful
        // response is stored.
        repository.storeRewardedActions(emptyList())

        requestsDisposable += repository.listenAvailableRewardedActionsChangesFlow()
            .subscribeOn(Schedulers.io())
            .filter { (requestResult) -> requestResult == RequestResult.SUCCESS }
            .subscribe({ (_, actions) ->
                val rewardedActionsWithTimer = actions.filter {
                    // Keeps actions with a set availability time that is closer than the current
                    // wait. For example, a time 30 s ahead against a 60 s wait qualifies.
                    it.availabilityAdsTime > 0 &&
                            it.availabilityAdsTime - System.currentTimeMillis() < repository.timeUntilNextRequest
                }

                rewardedActionsWithTimer.forEach {
                    // Each qualifying action overwrites the wait, so the last one in list order
                    // wins. The offset uses the time converted to local time.
                    val offset = dateTimeUseCases.getLocalTime(it.availabilityAdsTime) - System.currentTimeMillis()
                    repository.timeUntilNextRequest = offset
                }

                handleRewardedActions(actions)
            }, { handleThrowable(it) })


        // Each emitted delay starts its own timer. Because of flatMap, a new value does not cancel
        // timers already running.
        requestsDisposable += repository.getTimeUntilNextRequestFlow()
            .subscribeOn(Schedulers.io())
            .flatMap { time ->
                Flowable.timer(time, TimeUnit.MILLISECONDS).flatMap {
                    // With no argument this checks whether any action at all is stored. An empty
                    // list therefore stops the polling chain here until a pushed change arrives.
                    if (checkRewardedActionAvailability()) {
                        repository.requestAvailableRewardedActionsChanges().toFlowable()
                    } else {
                        Flowable.empty()
                    }
                }
            }
            .filter { (requestResult) -> requestResult == RequestResult.SUCCESS }
            .map(RewardedActionRequestResult::actions)
            .subscribe({ actions ->
                handleRewardedActions(actions)
            }, { handleThrowable(it) })
    }

    /**
     * A null type means any paid service type.
     */
    override fun checkRewardedActionAvailability(type: PaidServiceTypes?): Boolean {
        if (type == null) {
            return repository.getRewardedActions().isNotEmpty()
        } else {
            return repository.getRewardedActions().any { it.paidServiceType == type }
        }
    }

    /**
     * first throws if no action of the type exists, and that ends this flow with an error.
     */
    override fun getRewardedActionsFlow(type: PaidServiceTypes): Flowable<RewardedAction> =
        repository.getRewardedActionsFlow().map { actions -> actions.first { it.paidServiceType == type } }

    /**
     * Emits whether ads remain and the milliseconds until they become available. For example, with
     * 2 ads and a local time 60000 ms ahead it emits true to 60000. A type that is not stored
     * gives false to 0.
     */
    override fun getRewardedAdsAvailabilityFlow(type: PaidServiceTypes): Flowable<Pair<Boolean, Long>> {
        return repository.getRewardedActionsFlow().map { actions ->
            if (actions.any { it.paidServiceType == type }) {
                val action = actions.first { it.paidServiceType == type }
                (action.availableAdsCount > 0) to (dateTimeUseCases.getLocalTime(action.availabilityAdsTime) - System.currentTimeMillis())
            } else {
                false to 0L
            }
        }
    }

    /**
     * True only when some stored action of this type has activitiesCount above zero.
     */
    override fun hasAvailableRewardedActivities(type: PaidServiceTypes): Boolean {
        return repository.getRewardedActions()
            .filter { it.paidServiceType == type }
            .map { it.activitiesCount }
            .any { it > 0 }
    }

    /**
     * Preloading runs only if the group config allows it and at least one ad is left for this
     * type.
     */
    override fun preLoadRewardedAction(type: PaidServiceTypes, source: String) {
        if (rewardedActionConfig.preloadEnabled && hasAvailableAdsForWatching(type)) {
            rewardedVideoAdsUseCases.preLoadRewardedAction(type, source)
        }
    }

    override fun readyToDoRewardedAction(type: PaidServiceTypes, source: String) {
        rewardedVideoAdsUseCases.readyToWatchRewardedVideoAds(type, source)
    }

    override fun getRewardedActionResultFlow(): Flowable<RewardedActionStatus> {
        return rewardedVideoAdsUseCases.getRewardedActionStatus()
    }

    /**
     * A failed result completes the Maybe empty. On success the returned actions replace the
     * stored list as a side effect. The Boolean is read from the unfiltered response, not from
     * what was stored.
     */
    override fun getRewardedMaybe(type: PaidServiceTypes, timeStamp: Long): Maybe<Boolean> {
        return repository
            .getRewarded(type, timeStamp)
            .filter { it.requestResult == RequestResult.SUCCESS }
            .map { success ->
                val actions = success.actions
                handleRewardedActions(actions)
                actions
                    .filter { it.paidServiceType == type }
                    .map { it.activitiesCount }
                    .any { it > 0 }
            }
    }

    override fun tryCancelRewardedAction() {
        rewardedVideoAdsUseCases.tryCancelRewardedAction()
    }

    override fun cancelRewardedAction() {
        setRewardedActionStatus(RewardedActionStatus.CANCELED)
    }

    override fun setRewardedActionStatus(status: RewardedActionStatus) {
        rewardedVideoAdsUseCases.setRewardedActionStatus(status)
    }

    override fun onCleared() {
        rewardedVideoAdsUseCases.onCleared()
    }

    override fun isSendNoticeCountryEnabled(): Boolean {
        return rewardedActionConfig.sendNoticeCountryForRewardedActionEnabled
    }

    override fun isSendNotice18Enabled(): Boolean {
        return rewardedActionConfig.sendNotice18ForRewardedActionEnabled
    }

    override fun destroy() {
        requestsDisposable.dispose()
    }

    /**
     * True when some stored action of this type has availableAdsCount above zero.
     */
    override fun hasAvailableAdsForWatching(type: PaidServiceTypes) =
        repository.getRewardedActions()
            .filter { it.paidServiceType == type }
            .map { it.availableAdsCount }
            .any { it > 0 }

    /**
     * Checking also records a show: a true result stores the current time and increments the
     * counter, so call it only when the tooltip will really appear.
     */
    override fun tooltipAboutRewardedActionAvailable(
        paidServiceType: PaidServiceTypes,
        isForMainTabs: Boolean
    ): Boolean {
        // The tooltip appears only while ads can still be watched and no rewarded activity is
        // left.
        if (!hasAvailableAdsForWatching(paidServiceType)) return false
        if (hasAvailableRewardedActivities(paidServiceType)) return false

        // For example, NOTICE on the main tabs gives "NOTICE_MAIN_TAB". The show limit is looked
        // up under this key.
        val originKey = if (isForMainTabs) "${paidServiceType.name}$MAIN_TAB_SUFFIX" else paidServiceType.name

        val tooltipShownCount = tooltipAboutRewardedActionConfig.getNumberOfTimesShow(originKey)

        // NOTICE_TEMPLATE stores its count under the NOTICE key, even on the main tabs, so it
        // shares that counter.
        val countKey = "$PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_COUNT_PREFIX${
        when (paidServiceType) {
            PaidServiceTypes.NOTICE_TEMPLATE -> PaidServiceTypes.NOTICE
            else -> originKey
        }
        }"
        val timeKey = "$PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_LAST_TIME_PREFIX${
        when (paidServiceType) {
            PaidServiceTypes.NOTICE_TEMPLATE -> PaidServiceTypes.NOTICE
            else -> originKey
        }
        }"

        //время, прошедшее с последнего показа тултипа
        val lastShownTimeDiff = SystemClock.elapsedRealtime() - (prefUseCases.get(timeKey, 0L))

        //если с последнего показа тултипа прошло больше суток, сбросить счетчик показов
        if (lastShownTimeDiff > MS_IN_DAY || lastShownTimeDiff < 0) {
            // The counter is cleared after a full day without a show, or when a reboot has reset
            // the clock, so the limit applies per quiet period rather than per calendar day.
            prefUseCases.put(countKey, 0)
        }

        // After a reset this reads 0. If the limit is 2, two shows within a day make the third
        // call return false.
        val currentTooltipShownCount = prefUseCases.get(countKey, 0)

        //если тултип уже был показан максимальное количество раз
        if (currentTooltipShownCount >= tooltipShownCount) return false

        // elapsedRealtime is used here so it matches the clock used for the difference above.
        prefUseCases.put(timeKey, SystemClock.elapsedRealtime())
        prefUseCases.put(countKey, currentTooltipShownCount + 1)

        return true
    }

    /**
     * Returns the config's default group, or a new RewardedActionGroupConfig when the JSON is
     * missing. When the test is enabled, the user's group replaces it, looked up by user id. A
     * null parse result or group keeps the default.
     */
    private fun getConfig(): RewardedActionGroupConfig {
        val data = configUseCases.getJson(
            Config.REWARDED_ACTION_AB_TEST,
            RewardedActionABTestConfig::class.java
        )
        var result = data?.default ?: RewardedActionGroupConfig()
        if (data != null && data.enabled) {
            val config = Config.REWARDED_ACTION_AB_TEST.parseABConfig(RewardedActionGroupConfig::class.java)

            if (config != null) {
                val obj = config.getConfig(userUseCases.getCurrentUserId())
                if (obj != null) {
                    result = obj
                }
            }
        }
        return result
    }

    /**
     * Chooses what to store from the bonus coin flags. With both flags set, only BONUS_COINS
     * actions are kept. With bonus coins enabled alone, everything is kept. With bonus coins
     * disabled, BONUS_COINS actions are dropped.
     */
    private fun handleRewardedActions(actions: List<RewardedAction>) {
        if (actions.isNotEmpty()) {
            when {
                rewardedActionConfig.bonusCoinsEnabled && rewardedActionConfig.rewardOnlyBonusCoins -> {
                    repository.storeRewardedActions(actions.filter { it.paidServiceType == PaidServiceTypes.BONUS_COINS })
                }
                rewardedActionConfig.bonusCoinsEnabled && !rewardedActionConfig.rewardOnlyBonusCoins -> {
                    repository.storeRewardedActions(actions)
                }
                else -> {
                    repository.storeRewardedActions(actions.filter { it.paidServiceType != PaidServiceTypes.BONUS_COINS })
                }
            }
        } else {
            // An empty response clears the stored list, which also stops the timer-driven polling.
            repository.storeRewardedActions(emptyList())
        }
    }

    companion object {
        /**
         * The tooltip key is appended to this prefix, giving a per-type preference entry for the
         * show count.
         */
        const val PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_COUNT_PREFIX =
            "drug.vokrug.rewarded.PREFERENCE_KEY_TOOLTIP_SHOWN_COUNT."
        const val PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_LAST_TIME_PREFIX =
            "drug.vokrug.rewarded.PREFERENCE_KEY_TOOLTIP_SHOWN_TIME."
        const val MAIN_TAB_SUFFIX = "_MAIN_TAB"
        /**
         * 86400000 ms, an Int that fits well within its range.
         */
        const val MS_IN_DAY = 24 * 60 * 60 * 1000
    }
}
