/*
 * Adapts rewarded-video requests keyed by paid service type to a repository keyed by ad block id,
 * taking the id from the Yandex mediation slot configuration. On construction it subscribes to the
 * repository's readiness stream and performs the rewarded action on every true value until destroy
 * is called. All other methods delegate directly to the repository.
 */
package com.lannetia.ads.domain.rewardedvideo

import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases
import com.lannetia.ads.domain.YandexMediationUseCases

import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RewardedVideoAdsUseCasesImpl @Inject constructor(
    private val repository: IRewardedVideoAdsRepository,
    private val yandexAdsUseCases: YandexMediationUseCases
) : IRewardedVideoAdsUseCases, IDestroyable {

    private val requestsDisposable = CompositeDisposable()

    /**
     * This subscription runs for the object's whole lifetime, so destroy must be called to stop it
     * from performing actions. False values are dropped by the filter. An error goes to
     * handleThrowable and ends the subscription for good.
     */
    init {
        requestsDisposable.add(
            repository.canShowRewardedAction()
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribe(
                    { repository.performRewardedAction() },
                    ::handleThrowable
                )
        )
    }

    override fun preLoadRewardedAction(type: PaidServiceTypes, source: String) {
        repository.preLoadRewardedAction(source, getSlotId(type))
    }

    override fun readyToWatchRewardedVideoAds(type: PaidServiceTypes, source: String) {
        repository.readyToWatchRewardedVideoAds(source, getSlotId(type))
    }

    /**
     * Uses the per-type slot id when the config map has an entry under the enum name, and
     * otherwise the shared rewardedVideoV501 slot. For example, a type whose name is missing from
     * the map gets rewardedVideoV501.
     */
    private fun getSlotId(type: PaidServiceTypes): String {
        return yandexAdsUseCases.slotsIdsConfig.run {
            rewardedSlotsIdsV501[type.name] ?: rewardedVideoV501
        }
    }

    override fun tryCancelRewardedAction() = repository.tryCancelRewardedAction()

    override fun getRewardedActionStatus(): Flowable<RewardedActionStatus> =
        repository.getRewardedActionStatus()

    override fun setRewardedActionStatus(status: RewardedActionStatus) =
        repository.setRewardedActionStatus(status)

    override fun onCleared() =
        repository.onCleared()

    /**
     * Disposing stops only the readiness subscription; the repository's own cleanup happens in
     * onCleared.
     */
    override fun destroy() {
        requestsDisposable.dispose()
    }
}
