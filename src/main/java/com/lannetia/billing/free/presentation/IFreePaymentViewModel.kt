/*
 * Contract the screen uses: two view-state streams and one ad action.
 */
package com.lannetia.billing.free.presentation

import io.reactivex.Flowable

interface IFreePaymentViewModel {
    fun getStubViewStateFlow(): Flowable<StubViewState>
    fun getRewardsPanelViewStateFlow(): Flowable<RewardsPanelViewState>
    fun showAds()
}
