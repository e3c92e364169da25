/*
 * Turns the bonus-coin rewarded-action stream into two view states that are never both visible: a
 * success stub once no ads remain, or a progress panel otherwise. The init subscription handles
 * each emission on the UI thread and pushes one state into each processor. The view reads those
 * processors through the two getters. showAds sends navigation through the shared command
 * navigator, and onCleared disposes the subscription.
 */
package com.lannetia.billing.free.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import com.lannetia.ads.AdsNavigationDirections
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class FreePaymentViewModelImpl @Inject constructor(
        private val commandNavigator: ICommandNavigator,
        resourcesProvider: IResourcesProvider,
        rewardedActionUseCases: IRewardedActionUseCases
) : ViewModel(), IFreePaymentViewModel {

    /**
     * BehaviorProcessor replays its latest state to each new subscriber, so a re-created view gets
     * the current state at once; it has no seed value, so nothing is emitted before the first
     * rewarded action arrives.
     */
    private val stubViewStateProcessor: BehaviorProcessor<StubViewState> = BehaviorProcessor.create()
    private val rewardsPanelViewStateProcessor: BehaviorProcessor<RewardsPanelViewState> = BehaviorProcessor.create()
    /**
     * Holds the init subscription so onCleared can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        rewardedActionUseCases.getRewardedActionsFlow(PaidServiceTypes.BONUS_COINS)
                .observeOn(UIScheduler.uiThread())
                .subscribe({ rewardedAction ->
                    if (rewardedAction.availableAdsCount == 0L) {
                        // Each branch updates both processors, so the stub and the panel are never
                        // visible together.
                        stubViewStateProcessor.onNext(
                                StubViewState(
                                        visibility = View.VISIBLE,
                                        title = L10n.localize("bonus_coins_successfully_credited_title"),
                                        description = L10n.localizePlural(
                                                "bonus_coins_successfully_credited_description",
                                                rewardedAction.rewardCoins.toInt()
                                        ),
                                        colorBg = resourcesProvider.getColor(
                                                R.color.dgvg_primary_green_day,
                                                null
                                        )
                                )
                        )
                        rewardsPanelViewStateProcessor.onNext(
                                RewardsPanelViewState(visibility = View.GONE)
                        )
                    } else {
                        stubViewStateProcessor.onNext(
                                StubViewState(visibility = View.GONE)
                        )
                        rewardsPanelViewStateProcessor.onNext(
                                RewardsPanelViewState(
                                        visibility = View.VISIBLE,
                                        headerText = L10n.localize("gift_for_watching_ad_title"),
                                        progressValue = ((rewardedAction.activitiesCount.toFloat() / rewardedAction.rewardForActions.toFloat()) * 100).toInt(),
                                        descriptionText = L10n.localizePlural("gift_for_watching_ad_description", rewardedAction.rewardForActions.toInt()) +
                                                " ${L10n.localizePlural("of_coins", rewardedAction.rewardCoins.toInt())}",
                                        coinsCountText = L10n.localizePlural("of_coins", rewardedAction.rewardCoins.toInt()),
                                        subText = L10n.localize("bonus_for_watching_ad"),
                                        buttonText = L10n.localize("ads_of_ads", rewardedAction.activitiesCount, rewardedAction.rewardForActions)
                                )
                        )
                    }
                }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    /**
     * Returns the processor itself as a Flowable, so subscribers get the latest stub state first.
     */
    override fun getStubViewStateFlow(): Flowable<StubViewState> = stubViewStateProcessor

    override fun getRewardsPanelViewStateFlow(): Flowable<RewardsPanelViewState> = rewardsPanelViewStateProcessor

    override fun showAds() {
        commandNavigator.navigate(NavigationCommand.To(AdsNavigationDirections.showRewardedAd()))
    }

    /**
     * Clearing the composite disposes the rewarded-actions subscription, so the processors get no
     * more updates after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

}
