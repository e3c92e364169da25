/*
 * A view model for a rewarded-ad loading screen. It asks the use cases to prepare a rewarded
 * action when it is created and again on each retry, and it turns the shared status flow into view
 * states for the fragment. For BONUS_COINS it also watches that flow for the first finishing
 * status; on success it reports a stat event and claims the reward. The cancel calls and onCleared
 * pass through to the use cases, and onCleared also disposes the watch.
 */
package com.lannetia.ads.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import com.lannetia.ads.R
import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.L10n
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.IResourcesProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

/**
 * The type and statSource values come from RewardedActionViewModelModule, which reads them from
 * the fragment's arguments.
 */
class RewardedActionLoadingViewModelImpl @Inject constructor(
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val resources: IResourcesProvider,
    private val type: PaidServiceTypes,
    private val statSource: String,
    private val statUseCases: IStatUseCases,
) : ViewModel(), IRewardedActionLoadingViewModel {

    /**
     * Holds the BONUS_COINS watch. It stays null for every other type, so the safe call in
     * onCleared skips it.
     */
    private var disposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * A ViewModel outlives configuration changes, so this preparation and the watch run once per
     * screen, not once per rotation.
     */
    init {
        rewardedActionUseCases.readyToDoRewardedAction(type, statSource)
        if (type == PaidServiceTypes.BONUS_COINS) {
            // firstElement stops the watch after the first SUCCESSFULLY_PERFORMED or CANCELED
            // status. Later statuses are ignored, so this instance asks for the reward at most
            // once.
            disposable = rewardedActionUseCases.getRewardedActionResultFlow().filter {
                it in arrayOf(RewardedActionStatus.SUCCESSFULLY_PERFORMED, RewardedActionStatus.CANCELED)
            }.firstElement().subscribe({
                // CANCELED gives no stat event and no reward request.
                if (it != RewardedActionStatus.SUCCESSFULLY_PERFORMED) return@subscribe
                // The event parameter is the lowercased toString of the type, built with the
                // default locale.
                statUseCases.reportEvent("user_rewarded_ad_watch", type.toString().lowercase(Locale.getDefault()))
                // The claim is not disposed in onCleared, so closing the screen keeps its answer.
                rewardedActionUseCases.getRewardedMaybe(type, System.currentTimeMillis())
                    .doOnError(::handleThrowable).onErrorComplete().subscribe()
            }, ::handleThrowable)
        }
    }

    /**
     * This retry uses the same type and source as init.
     */
    override fun readyToDoActionForRewarded() {
        rewardedActionUseCases.readyToDoRewardedAction(type, statSource)
    }

    /**
     * The when has no else branch, so every status value needs a branch here. Fields that are not
     * passed keep the RewardedActionFragmentViewState defaults.
     */
    override fun fragmentViewStateFlow(): Flowable<RewardedActionFragmentViewState> {
        return rewardedActionUseCases.getRewardedActionResultFlow().map {
            when (it) {
                // While the ad is being prepared, shown or rewarded, only the loader is visible.
                RewardedActionStatus.READY_GET_NEW,
                RewardedActionStatus.SHOW,
                RewardedActionStatus.LOADING,
                RewardedActionStatus.REWARDED -> RewardedActionFragmentViewState(
                    loaderVisibility = View.VISIBLE,
                )

                // Both finishing statuses close the screen. For BONUS_COINS, the watch in init
                // reacts to these same statuses.
                RewardedActionStatus.CANCELED,
                RewardedActionStatus.SUCCESSFULLY_PERFORMED -> RewardedActionFragmentViewState(
                    needClose = true,
                )

                // No connection offers repeat or cancel on the additional-1 background with the
                // error image.
                RewardedActionStatus.NO_CONNECTION -> RewardedActionFragmentViewState(
                    errorLayoutVisibility = View.VISIBLE,
                    repeatOrCancelButtonsVisibility = View.VISIBLE,
                    repeatButtonText = L10n.localize("rewarded_action_loading_repeat_button_text"),
                    cancelButtonText = L10n.localize("rewarded_action_loading_cancel_button_text"),
                    title = L10n.localize("rewarded_action_loading_no_connection_title"),
                    description = L10n.localize("rewarded_action_loading_no_connection_description"),
                    colorBg = resources.getColor(R.color.dgvg_additional_1),
                    imageRes = R.drawable.ic_video_ad_error_rotated
                )

                // A load error offers only a close button, with no retry.
                RewardedActionStatus.ERROR_LOADING -> RewardedActionFragmentViewState(
                    errorLayoutVisibility = View.VISIBLE,
                    closeButtonVisibility = View.VISIBLE,
                    closeButtonText = L10n.localize("close"),
                    title = L10n.localize("rewarded_action_loading_error_title"),
                    description = L10n.localize("rewarded_action_loading_error_description"),
                    colorBg = resources.getColor(R.color.dgvg_additional_1),
                    imageRes = R.drawable.ic_video_ad_error_rotated
                )

                // Uses the same repeat-or-cancel layout as NO_CONNECTION, but with repeat texts,
                // the orange background and the repeat image.
                RewardedActionStatus.DISMISSED_BY_USER -> RewardedActionFragmentViewState(
                    errorLayoutVisibility = View.VISIBLE,
                    repeatOrCancelButtonsVisibility = View.VISIBLE,
                    repeatButtonText = L10n.localize("rewarded_action_loading_repeat_button_text"),
                    cancelButtonText = L10n.localize("rewarded_action_loading_cancel_button_text"),
                    title = L10n.localize("rewarded_action_loading_repeat_title"),
                    description = L10n.localize("rewarded_action_loading_repeat_description"),
                    colorBg = resources.getColor(R.color.dgvg_main_orange),
                    imageRes = R.drawable.ic_video_ad_repeat_rotated
                )
            }
        }
    }

    override fun tryCancelRewardedActionLoading() {
        rewardedActionUseCases.tryCancelRewardedAction()
    }

    override fun cancelRewardedActionLoading() {
        rewardedActionUseCases.cancelRewardedAction()
    }

    /**
     * This runs only when the fragment's ViewModelStore is cleared for good. The use cases are
     * told first, and then the watch is disposed.
     */
    override fun onCleared() {
        super.onCleared()
        rewardedActionUseCases.onCleared()
        disposable?.dispose()
        compositeDisposable.clear()
    }
}
