/*
 * Turns sales-screen actions into results for an MVI screen: actionProcessor splits one shared
 * action stream by action type, sends each kind through its own transformer, and merges what they
 * emit. Loading offers picks the payment service that is stored in purchaseService and builds the
 * tier showcase from that service's products. Building the showcase also preselects a tier's SKU
 * in selectedSku. Buy reads both fields, so it has any effect only after offers have been loaded
 * and a service was found. The description and statistics paths read the active sale from
 * SalesUseCases.
 */
package com.lannetia.billing.sales.domain

import android.util.Log
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InAppPurchaseServiceNavigator
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.R
import com.lannetia.billing.sales.SaleShowcaseParams
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import com.lannetia.billing.sales.presentation.GeneralSaleResult
import com.lannetia.billing.sales.presentation.SaleShowcaseResult
import com.lannetia.billing.sales.presentation.SalesAction
import com.lannetia.billing.sales.presentation.SalesResult
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.toStatString
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import javax.inject.Inject

/**
 * Holds mutable per-instance state shared between the transformers, so one instance belongs with
 * one sales screen.
 */
class SalesInteractor @Inject constructor(
        private val salesUseCases: SalesUseCases,
        private val inAppPurchaseServiceNavigator: InAppPurchaseServiceNavigator,
        private val billingUseCases: IBillingUseCases
) : MviInteractor<SalesAction, SalesResult> {
    /**
     * Null until loadSaleOffers finds a service that both the sale and billing support; buy emits
     * nothing while it is null.
     */
    private var purchaseService: InAppPurchaseService? = null
    /**
     * Written by showcase preselection and by ChangeSelectedOffer, whichever runs last, and read
     * when Buy launches the purchase flow.
     */
    private var selectedSku: String = ""
    /**
     * Its code is passed to the purchase flow as the currency argument.
     */
    private var internalCurrency: InternalCurrency = InternalCurrency.COINS

    /**
     * Each action subscribes to getActiveSale, so every sale that stream emits yields a new
     * description result.
     */
    private val loadSaleDescription = FlowableTransformer<SalesAction.LoadSaleDescription, GeneralSaleResult.LoadDescriptionResult> { actions ->
                        actions.flatMap {
                            salesUseCases.getActiveSale().map { sale ->
                                val isCasinoPromoSale = salesUseCases.isCasinoPromoSale(sale)
                                GeneralSaleResult.LoadDescriptionResult(
                                        title = when {
                                            // A casino promo sale overrides the title and the
                                            // description whatever its currency.
                                            isCasinoPromoSale     -> L10n.localize("casino_sales_banner_title")
                                            else                  -> L10n.localize("sales_banner_title")
                                        },
                                        description = when {
                                            isCasinoPromoSale     -> L10n.localize("sales_description_casino")
                                            // Non-casino sales in coins get the coins text; every
                                            // other currency falls through to the diamonds text.
                                            sale.internalCurrency == InternalCurrency.COINS -> L10n.localize("sales_description_drugles")
                                            else                  -> L10n.localize("sales_description_diamonds")
                                        },
                                        finishDate = salesUseCases.getSaleTimeToFinish(sale)
                                )
                            }
                        }
                    }

    /**
     * Emits only when billing state emits; sale state is sampled via withLatestFrom, so billing
     * updates that arrive before any sale state are dropped.
     */
    private val loadSaleOffers = FlowableTransformer<SalesAction.LoadSaleOffers, SaleShowcaseResult.LoadSaleOffersResult> { actions ->
                        actions.flatMap {
                            billingUseCases.getBillingState().withLatestFrom(salesUseCases.getSaleState()) { infoState, saleState ->
                                for (service in saleState.sale.saleTierPack.keys) {
                                    // Once a service is chosen it is kept, so later billing or
                                    // sale updates never switch to a different service.
                                    if (purchaseService != null) break
                                    if (infoState.services.map { it.service.name }.contains(service.code)) {
                                        purchaseService = service
                                    }
                                }
                                // Failure when the chosen service is absent from this billing
                                // state or yields no showcase rows.
                                infoState.services.find { it.service.name == purchaseService?.code }?.let {
                                    val showcaseParams = getSaleShowcaseParams(it)
                                    when {
                                        showcaseParams.isNotEmpty() -> SaleShowcaseResult.LoadSaleOffersResult.Success(showcaseParams)
                                        else          -> SaleShowcaseResult.LoadSaleOffersResult.Failure
                                    }
                                } ?: SaleShowcaseResult.LoadSaleOffersResult.Failure
                            }
                        }
                    }

    /**
     * Records the user's choice for a later Buy and echoes the SKU so the view can mark it.
     */
    private val selectOffer = FlowableTransformer<SalesAction.ChangeSelectedOffer, SaleShowcaseResult.SelectOfferResult> { actions ->
                    actions.flatMap { action ->
                        selectedSku = action.sku
                        Flowable.just(SaleShowcaseResult.SelectOfferResult(action.sku))
                    }
                }

    /**
     * Maps the purchase flow's boolean outcome to Success or Failure; with no chosen service the
     * Buy action is silently swallowed.
     */
    private val buy = FlowableTransformer<SalesAction.Buy, GeneralSaleResult.PaymentResult> { actions ->
                    actions.flatMap { action ->
                        purchaseService?.let {
                            // The two nulls are optional arguments of the navigator; selectedSku
                            // is whatever was last preselected or chosen.
                            inAppPurchaseServiceNavigator.launchConsumablePurchaseFlow(
                                    action.activity, it, selectedSku, null, null, internalCurrency.code
                            ).map { isSuccess ->
                                when {
                                    isSuccess -> GeneralSaleResult.PaymentResult.Success
                                    else      -> GeneralSaleResult.PaymentResult.Failure
                                }
                            }.toFlowable()
                        } ?: Flowable.empty()
                    }
                }

    /**
     * Pairs each action with the latest active sale; statistics actions arriving before the sale
     * stream has emitted are dropped.
     */
    private val sendStat = FlowableTransformer<SalesAction.SendStat, GeneralSaleResult.SendStatResult> { actions ->
                    actions.withLatestFrom(salesUseCases.getActiveSale()) { action, sale ->
                        action to sale
                    }.flatMap { (action, sale) ->
                        Completable.fromAction {
                            when (action) {
                                is SalesAction.SendStat.ShowSale  -> {
                                    // Sends the sale id, appearance id, source and popup type for
                                    // a popup show.
                                    UnifyStatistics.clientCoinsSalePopupShow(sale.id, sale.appearanceId, action.source, action.popupType.toStatString())
                                }
                                is SalesAction.SendStat.CloseSale -> {
                                    // Reports "button" when the popup closed through the buy click
                                    // and "x" otherwise, plus how long it was shown.
                                    UnifyStatistics.clientCoinsSalePopupWatched(action.duration, sale.id, if (action.buyOnClicked) "button" else "x", sale.appearanceId, action.source, action.popupType.toStatString())
                                }
                            }
                        }.andThen(Flowable.just(GeneralSaleResult.SendStatResult.Success).cast(GeneralSaleResult.SendStatResult::class.java)).onErrorReturn {
                            // An exception from a statistics call becomes Failure instead of
                            // terminating the stream.
                            GeneralSaleResult.SendStatResult.Failure
                        }
                    }
                }

    /**
     * publish gives the five ofType branches one upstream subscription, so each action reaches
     * only its matching branch once; results from all branches are interleaved by merge and logged
     * under the SALES tag.
     */
    override val actionProcessor: FlowableTransformer<SalesAction, SalesResult> get() {
        return FlowableTransformer { actions ->
            actions.publish { actionsShared ->
                Flowable.merge(
                        listOf(
                                actionsShared.ofType(SalesAction.LoadSaleDescription::class.java).compose(loadSaleDescription).doOnNext { Log.i("SALES", "result LoadSaleDescription: $it") },
                                actionsShared.ofType(SalesAction.LoadSaleOffers::class.java).compose(loadSaleOffers).doOnNext { Log.i("SALES", "result LoadSaleOffers: $it") },
                                actionsShared.ofType(SalesAction.ChangeSelectedOffer::class.java).compose(selectOffer).doOnNext { Log.i("SALES", "result ChangeSelectedOffer: $it") },
                                actionsShared.ofType(SalesAction.SendStat::class.java).compose(sendStat).doOnNext { Log.i("SALES", "result SendStat: $it") },
                                actionsShared.ofType(SalesAction.Buy::class.java).compose(buy).doOnNext { Log.i("SALES", "result Buy: $it") }
                        )
                )
            }
        }
    }

    /**
     * Looks up the tier list for purchaseService; an unknown service or missing pack gives an
     * empty list, which loadSaleOffers reports as Failure.
     */
    private fun getSaleShowcaseParams(paymentServiceState: PaymentServiceState): List<SaleShowcaseParams> {
        return paymentServiceState.saleState.sale.saleTierPack[purchaseService]?.run {
            // All SKUs of the tiers are resolved against the same product list from billing.
            paymentServiceState.products.let { productInfoList ->
                val saleType = getSaleType(this)
                // The index drives preselection, and the whole tier list is passed along for image
                // sizing.
                mapIndexed { index, saleItem ->
                    SaleShowcaseParams(
                            sku = saleItem.newPriceSkuCode,
                            saleImageRes = getSaleShowcaseImageRes(saleType, this, saleItem),
                            internalCurrency = paymentServiceState.saleState.sale.internalCurrency,
                            externalCurrency = getExternalCurrency(saleItem, productInfoList),
                            oldAmount = getOldAmount(saleItem, productInfoList),
                            amount = getAmount(saleType, paymentServiceState.saleState.sale.internalCurrency, saleItem),
                            oldPrice = getOldPrice(saleItem, productInfoList),
                            newPrice = getNewPrice(saleItem, productInfoList),
                            bonus = getBonus(saleType, paymentServiceState.saleState.sale.internalCurrency, saleItem),
                            isSelected = isTierSelected(index, this),
                            tierAppearance = saleItem.appearance
                    ).also {
                        // Preselects the middle tier's SKU so Buy has a target even if the user
                        // never changes the selection.
                        if (it.isSelected) {
                            selectedSku = it.sku
                        }
                    }
                }
            }
        } ?: emptyList()
    }

    // The middle tier is preselected
    private fun isTierSelected(index: Int, tiers: List<SaleTierItem>): Boolean {
        // Integer division picks the lower middle: 3 tiers select index 1, 4 tiers select index 1
        // as well, and 1 tier selects index 0.
        return index == (tiers.size - 1) / 2
    }

    /**
     * Uses the currency of the product bought with the new-price SKU, replacing "RUB" with the
     * ruble symbol; no currency text when that product is missing.
     */
    private fun getExternalCurrency(saleTierItem: SaleTierItem, productInfoList: List<ProductInfo>): String {
        return (productInfoList.find { it.productId == saleTierItem.newPriceSkuCode }?.currency ?: "").let {
            when (it) {
                "RUB" -> StringUtils.rubleSymbol().toString()
                else  -> it
            }
        }
    }

    /**
     * Sizes the pile image by comparing this tier's count with the minimum and maximum across
     * tiers: counts 100, 500, 1000 give small, medium, big.
     */
    private fun getSaleShowcaseImageRes(type: SaleType, tierItems: List<SaleTierItem>, tier: SaleTierItem): Int {
        return when (type) {
            SaleType.COINS    -> {
                with(tier.coinsCount) {
                    when {
                        // If all tiers have equal counts, the minimum check matches first, so
                        // every tier gets the small image.
                        this == tierItems.map { it.coinsCount }.minOrNull() -> R.drawable.ic_small_coins_pile
                        this == tierItems.map { it.coinsCount }.maxOrNull() -> R.drawable.ic_big_coins_pile
                        else                                                -> R.drawable.ic_medium_coins_pile
                    }
                }
            }
            SaleType.DIAMONDS -> {
                with(tier.diamondsCount) {
                    when {
                        this == tierItems.map { it.diamondsCount }.minOrNull() -> R.drawable.ic_small_diamonds_pile
                        this == tierItems.map { it.diamondsCount }.maxOrNull() -> R.drawable.ic_big_diamonds_pile
                        else                                                   -> R.drawable.ic_medium_diamonds_pile
                    }
                }
            }
            // Combo sales size their images by diamond count only.
            SaleType.COMBO    -> {
                with(tier.diamondsCount) {
                    when {
                        this == tierItems.map { it.diamondsCount }.minOrNull() -> R.drawable.ic_small_combo_pile
                        this == tierItems.map { it.diamondsCount }.maxOrNull() -> R.drawable.ic_big_combo_pile
                        else                                                   -> R.drawable.ic_medium_combo_pile
                    }
                }
            }
        }
    }

    /**
     * Reads purchaseAmount of the product matching the new-price SKU, or 0 when billing does not
     * list it.
     */
    private fun getOldAmount(tier: SaleTierItem, productInfoList: List<ProductInfo>): Long {
        return productInfoList.find { it.productId == tier.newPriceSkuCode }?.purchaseAmount ?: 0L
    }

    /**
     * Single-currency sale types always show their own count whatever the sale currency; only
     * COMBO follows the sale's internal currency, including chips.
     */
    private fun getAmount(type: SaleType, internalCurrency: InternalCurrency, tier: SaleTierItem): Long {
        return when (type) {
            SaleType.COINS    -> {
                when (internalCurrency) {
                    InternalCurrency.COINS           -> tier.coinsCount
                    InternalCurrency.DIAMONDS        -> tier.coinsCount
                    InternalCurrency.CASINO_CHIPS    -> tier.coinsCount
                }
            }
            SaleType.DIAMONDS -> {
                when (internalCurrency) {
                    InternalCurrency.COINS           -> tier.diamondsCount
                    InternalCurrency.DIAMONDS        -> tier.diamondsCount
                    InternalCurrency.CASINO_CHIPS    -> tier.diamondsCount
                }
            }
            SaleType.COMBO    -> {
                when (internalCurrency) {
                    InternalCurrency.COINS           -> tier.coinsCount
                    InternalCurrency.DIAMONDS        -> tier.diamondsCount
                    InternalCurrency.CASINO_CHIPS    -> tier.chipsCount
                }
            }
        }
    }

    /**
     * Old price comes from the old-price SKU's product and new price from the new-price SKU's
     * product; each is 0 when its product is missing.
     */
    private fun getOldPrice(tier: SaleTierItem, productInfoList: List<ProductInfo>): Long {
        return productInfoList.find { it.productId == tier.oldPriceSkuCode }?.price?.toLong() ?: 0L
    }

    private fun getNewPrice(tier: SaleTierItem, productInfoList: List<ProductInfo>): Long {
        return productInfoList.find { it.productId == tier.newPriceSkuCode }?.price?.toLong() ?: 0L
    }

    /**
     * Example: a COMBO coins sale tier with 500 coins and 20 diamonds shows amount 500 and bonus
     * 20; with DIAMONDS currency it shows 20 and 500.
     */
    private fun getBonus(type: SaleType, internalCurrency: InternalCurrency, tier: SaleTierItem): Long {
        return when {
            // Casino-chips appearance always shows the chips count as bonus, even for
            // single-currency sales.
            tier.appearance == SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
                tier.chipsCount
            }
            else -> when (type) {
                // Single-currency sale types carry no bonus.
                SaleType.COINS    -> 0L
                SaleType.DIAMONDS -> 0L
                SaleType.COMBO    -> {
                    when (internalCurrency) {
                        InternalCurrency.COINS           -> tier.diamondsCount
                        InternalCurrency.DIAMONDS        -> tier.coinsCount
                        InternalCurrency.CASINO_CHIPS    -> tier.chipsCount
                    }
                }
            }
        }
    }

    /**
     * Classifies from counts across all tiers: coins [100, 200] with diamonds [0, 0] is COINS;
     * tiers with both, or with neither, count as COMBO.
     */
    private fun getSaleType(tiers: List<SaleTierItem>): SaleType {
        return when {
            tiers.any { it.coinsCount > 0 } && tiers.none { it.diamondsCount > 0 } -> SaleType.COINS
            tiers.none { it.coinsCount > 0 } && tiers.any { it.diamondsCount > 0 } -> SaleType.DIAMONDS
            else                                                                   -> SaleType.COMBO
        }
    }

    /**
     * Used to pick the image set, the shown amount and the bonus for each tier.
     */
    private enum class SaleType {
        COINS,
        DIAMONDS,
        COMBO
    }
}
