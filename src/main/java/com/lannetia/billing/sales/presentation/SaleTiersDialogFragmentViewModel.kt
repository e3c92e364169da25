/*
 * Turns the dialog's intents into view states. Each GeneralSalesIntent maps to a SalesAction, the
 * interactor's actionProcessor turns actions into results, and a reducer folds the results into
 * SalesViewState, starting from idle. The state stream is built once in init and exposed as
 * LiveData on the UI thread. processIntents only plugs a view's intent stream into intentsSubject.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData
import com.lannetia.billing.sales.domain.SalesInteractor
import drug.vokrug.L10n
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.handleThrowable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SaleTiersDialogFragmentViewModel @Inject constructor(
    salesInteractor: SalesInteractor
) : BaseViewModel<GeneralSalesIntent, SalesAction, GeneralSaleResult, SalesViewState>() {
    /**
     * reduce is a getter, so every read builds a new BiFunction; the chain in init reads it once.
     */
    override val reducer get() = reduce

    override val statesLiveData: LiveData<SalesViewState>

    init {
        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(
            intentsSubject
                .map(::actionFromIntent)
                .compose(salesInteractor.actionProcessor)
                .doOnError(::handleThrowable)
                .cast(GeneralSaleResult::class.java)
                .scan(SalesViewState.idle(), reducer)
                .distinctUntilChanged()
                .replay(1)
                .autoConnect(0)
                .observeOn(UIScheduler.uiThread())
        )
    }

    private companion object {
        private val reduce: BiFunction<SalesViewState, GeneralSaleResult, SalesViewState>
            get() = BiFunction<SalesViewState, GeneralSaleResult, SalesViewState> { previousState, result ->
                when (result) {
                    is GeneralSaleResult.PaymentResult -> {
                        when (result) {
                            is GeneralSaleResult.PaymentResult.Success -> {
                                // Only flags closing; title, description and finishDate are kept.
                                previousState.copy(needClose = true)
                            }
                            is GeneralSaleResult.PaymentResult.Failure -> {
                                // The localized text ends up as a toast in render.
                                previousState.copy(error = L10n.localize("error"))
                            }
                        }
                    }
                    is GeneralSaleResult.SendStatResult -> {
                        // Stats results leave the state untouched.
                        previousState
                    }
                    is GeneralSaleResult.LoadDescriptionResult -> {
                        previousState.copy(
                            title = result.title,
                            description = result.description,
                            finishDate = result.finishDate
                        )
                    }
                }
            }
    }

    /**
     * Maps each intent to exactly one action, copying its fields unchanged.
     */
    override fun actionFromIntent(intent: GeneralSalesIntent): SalesAction {
        return when(intent) {
            is GeneralSalesIntent.Initial -> {
                SalesAction.LoadSaleDescription
            }
            is GeneralSalesIntent.Buy -> {
                SalesAction.Buy(intent.activity)
            }
            is GeneralSalesIntent.SendStat -> {
                when(intent) {
                    is GeneralSalesIntent.SendStat.ShowSale -> {
                        SalesAction.SendStat.ShowSale(intent.source, intent.popupType)
                    }
                    is GeneralSalesIntent.SendStat.CloseSale -> {
                        SalesAction.SendStat.CloseSale(intent.source, intent.buyOnClicked, intent.popupType, intent.duration)
                    }
                }
            }
        }
    }

    override fun processIntents(intents: Flowable<GeneralSalesIntent>) {
        // Each call adds another subscription to intentsSubject, and all of them feed the same
        // state stream.
        intents.subscribe(intentsSubject)
    }
}
