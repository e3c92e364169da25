/*
 * Turns showcase intents into sales actions, passes them through the sales interactor's action
 * processor, and folds each result into one view state for the sale tier showcase. The init intent
 * becomes LoadSaleOffers and the select intent becomes ChangeSelectedOffer. The reducer builds
 * display items for each tier, with amounts, prices, bonus text and icons, and sets layout flags.
 * The view model stays idle until processIntents feeds intentsSubject. States are replayed from
 * the latest one and delivered as LiveData on the UI thread.
 */
package com.lannetia.billing.sales.presentation

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.R
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.domain.SalesInteractor
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.handleThrowable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SaleTiersShowcaseFragmentViewModel @Inject constructor(
    salesInteractor: SalesInteractor
) :
    BaseViewModel<ShowcaseIntent, SalesAction, SaleShowcaseResult, SaleShowcaseViewState>() {

    /**
     * A successful load rebuilds every item from the offer params and sets initial to true. A
     * failed load only clears initial and keeps the existing items. A selection keeps the items
     * and changes only their isSelected flags.
     */
    override val reducer = BiFunction<SaleShowcaseViewState, SaleShowcaseResult, SaleShowcaseViewState> { previousState: SaleShowcaseViewState, result: SaleShowcaseResult ->
        when (result) {
            is SaleShowcaseResult.LoadSaleOffersResult -> {
                when (result) {
                    is SaleShowcaseResult.LoadSaleOffersResult.Success -> {
                        val shopItems = result.saleShowcaseParams.map {
                            // Benefit is the gain over the old amount: amount 120 with oldAmount
                            // 100 gives 20.
                            val benefitAmount = it.amount - it.oldAmount

                            val tickColorId = when (it.internalCurrency) {
                                InternalCurrency.COINS -> R.color.dgvg_primary_green_day
                                InternalCurrency.DIAMONDS -> R.color.dgvg_additional_3
                                InternalCurrency.CASINO_CHIPS -> R.color.primary_secondary
                            }

                            // For the benefit layout the main amount drops back to amount minus
                            // benefit, which equals oldAmount (120 - 20 = 100), because the
                            // benefit is shown on its own.
                            val amount = when (it.tierAppearance) {
                                SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> it.amount - benefitAmount
                                else -> it.amount
                            }

                            // In combo tiers the coin and diamond icons are the reverse of
                            // getSmallCurrencyImage, so a coin tier shows the diamond icon. Casino
                            // chips use the chip icon in every branch.
                            val amountImage = when (it.tierAppearance) {
                                SaleTierAppearance.PRICE_AMOUNT_COMBO -> when (it.internalCurrency) {
                                    InternalCurrency.COINS -> R.drawable.ic_diamond_colored
                                    InternalCurrency.DIAMONDS -> R.drawable.ic_drugle
                                    InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
                                }
                                SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
                                else -> {
                                    getSmallCurrencyImage(it.internalCurrency)
                                }
                            }

                            // Only casino chip tiers pass the bonus through StringUtils formatting
                            // and truncation. All other tiers show the raw number.
                            val bonus = when (it.tierAppearance) {
                                SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
                                    StringUtils.formatAndTruncateNumber(it.bonus, false)
                                }
                                else -> {
                                    it.bonus.toString()
                                }
                            }

                            // The arguments are positional, so their order must match the
                            // ShowcaseItemViewState constructor. Each price is joined to the
                            // external currency with a single space.
                            ShowcaseItemViewState(
                                it.saleImageRes,
                                getSmallCurrencyImage(it.internalCurrency),
                                it.oldAmount.toString(),
                                amount.toString(),
                                "${it.oldPrice} ${it.externalCurrency}",
                                "${it.newPrice} ${it.externalCurrency}",
                                bonus,
                                it.sku,
                                it.isSelected,
                                it.tierAppearance,
                                benefitAmount.toString(),
                                tickColorId,
                                amountImage
                            )
                        }

                        // A single benefit tier is enough to switch the whole showcase to the
                        // benefit layout.
                        val usePriceAmountBenefitList = result.saleShowcaseParams.any { sale ->
                            sale.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT
                        }

                        // Likewise, one combo tier sets isCombo for the whole list.
                        val usePriceAmountCombo = result.saleShowcaseParams.any { sale ->
                            sale.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_COMBO
                        }

                        previousState.copy(
                            initial = true,
                            showcaseItems = shopItems,
                            withBenefit = usePriceAmountBenefitList,
                            isCombo = usePriceAmountCombo
                        )
                    }
                    is SaleShowcaseResult.LoadSaleOffersResult.Failure -> {
                        previousState.copy(initial = false)
                    }
                }
            }
            is SaleShowcaseResult.SelectOfferResult -> {
                // Each item is selected only if its sku equals the chosen one, so with unique skus
                // at most one item is selected. An unknown sku leaves none selected.
                val shopItems = previousState.showcaseItems.map {
                    it.copy(isSelected = it.sku == result.sku)
                }
                previousState.copy(initial = false, showcaseItems = shopItems)
            }
        }
    }

    override val statesLiveData: LiveData<SaleShowcaseViewState>

    init {
        // distinctUntilChanged drops states equal to the previous one. replay(1) with
        // autoConnect(0) subscribes at once, so the reducer runs without observers and late
        // observers get the latest state. doOnError only reports the error, which still ends the
        // stream.
        val states = intentsSubject
            .map(::actionFromIntent)
            .compose(salesInteractor.actionProcessor)
            .doOnError(::handleThrowable)
            .cast(SaleShowcaseResult::class.java)
            .scan(SaleShowcaseViewState.idle(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
            .observeOn(UIScheduler.uiThread())

        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(states)
    }

    @DrawableRes
    private fun getSmallCurrencyImage(internalCurrency: InternalCurrency): Int {
        return when (internalCurrency) {
            InternalCurrency.COINS -> R.drawable.ic_drugle
            InternalCurrency.DIAMONDS -> R.drawable.ic_diamond_colored
            InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
        }
    }

    override fun processIntents(intents: Flowable<ShowcaseIntent>) {
        // Every intent from the view is forwarded into intentsSubject, which drives the state
        // pipeline built in init.
        intents.subscribe(intentsSubject)
    }

    override fun actionFromIntent(intent: ShowcaseIntent): SalesAction = when (intent) {
        is ShowcaseIntent.ShowcaseInit -> SalesAction.LoadSaleOffers
        is ShowcaseIntent.SelectOffer -> SalesAction.ChangeSelectedOffer(intent.sku)
    }
}
