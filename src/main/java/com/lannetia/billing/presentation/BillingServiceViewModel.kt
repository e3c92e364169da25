/*
 * View model for the billing screen that turns incoming intents into actions. Dagger injects the
 * billing use cases it holds.
 */
package com.lannetia.billing.presentation

import androidx.lifecycle.LiveData
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BillingServiceViewModel @Inject constructor(
    private val billing: IBillingUseCases
) : BaseViewModel<BillingServiceIntent, BillingServiceAction, BillingServiceResult, BillingServiceViewState>() {

    override val reducer: BiFunction<BillingServiceViewState, BillingServiceResult, BillingServiceViewState> get() {
        TODO("Not yet implemented")
    }

    /**
     * The when has no else branch and covers the sealed intent hierarchy, so any new
     * BillingServiceIntent subclass stops compilation here until it gets its own case.
     */
    override fun actionFromIntent(intent: BillingServiceIntent): BillingServiceAction {
        return when (intent) {
            is BillingShowCaseIntent -> {
                with(intent) {
                    // Copies the showcase intent's four fields in the same order into a load
                    // action. The nullable paidService and imageId pass through as they are, null
                    // included.
                    BillingServiceLoadAction(
                        billingService,
                        internalCurrency,
                        paidService,
                        imageId
                    )
                }
            }
        }
    }

    override val statesLiveData: LiveData<BillingServiceViewState> get() {
        TODO("Not yet implemented")
    }

    override fun processIntents(intents: Flowable<BillingServiceIntent>) {
        TODO("Not yet implemented")
    }
}
