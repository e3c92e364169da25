/*
 * Exposes the loading-screen state stream and the user's choices to proceed, cancel or attempt a
 * cancel.
 */
package com.lannetia.ads.presentation

import io.reactivex.Flowable

interface IRewardedActionLoadingViewModel {

    fun fragmentViewStateFlow(): Flowable<RewardedActionFragmentViewState>

    fun readyToDoActionForRewarded()

    fun cancelRewardedActionLoading()

    fun tryCancelRewardedActionLoading()
}
