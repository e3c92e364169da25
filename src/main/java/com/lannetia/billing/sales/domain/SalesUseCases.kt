/*
 * Decides whether a sale is running and where it may appear by combining the repository's
 * current-sale stream with the sales config stream and the clock. getSaleState emits a sale's
 * state at once and then turns it inactive when its finish time passes. The placement, popup and
 * banner checks pair that state with the config appearance chosen by the sale's appearanceId. The
 * popup path adds per-sale show counts kept in prefs, login count and session age, and for tiered
 * popups it waits until a billing service reports products. Synchronous helpers read the same
 * repository sale and config directly, and bonus casino chips are parsed, stored and formatted
 * through the repository.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductType
import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.NO_SALE
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePlacement
import com.lannetia.billing.sales.SalePopupShowingParams
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import drug.vokrug.StringUtils
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SalesUseCases @Inject constructor(
    private val repository: ISalesRepository,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val loginCounterUseCases: ILoginCounterUseCases,
    private val googleBillingService: IGoogleBillingServiceUseCases,
    private val huaweiBillingService: IHuaweiBillingServiceUseCases,
    private val yookassaBillingService: IYooKassaBillingServiceUseCases,
    private val qiwiBillingUseCases: IQiwiBillingUseCases,
) : ISalesUseCases {

    override fun isSaleEnabledForPlacement(placement: SalePlacement): Flowable<Boolean> {
        // combineLatest re-evaluates whenever the sale state or the config emits, and it emits
        // nothing until both have emitted at least once.
        return Flowable.combineLatest(
            getSaleState(),
            getSaleConfig()
        ) { saleState, config ->
            isPlacementActive(saleState, config, placement)
        }
    }

    /**
     * An inactive sale gives false without looking at the config; otherwise the appearance picked
     * by the sale's appearanceId decides through its placement flags.
     */
    private fun isPlacementActive(saleState: SaleState, config: SalesConfig, placement: SalePlacement) =
        if (!saleState.active) {
            false
        } else {
            val appearance = config.getAppearance(saleState.sale.appearanceId)
            appearance.isPlacementEnabled(placement)
        }

    override fun isSalePopupEnabled(): Flowable<SalePopupShowingParams> {
        return Flowable.combineLatest(
            getSaleConfig(), getSaleState(), repository.lastShownPopupSaleId()
        ) { config, saleState, lastShownPopupSaleId ->
            val popupConfig = config.popup
            // Prior popup shows for this sale, read under a per-sale key (sale id "X" gives
            // "saleShowX"); it is 0 when salePopupShown has never run for that id.
            val saleShownCount = prefsUseCases.get(getSaleShowCounterPreferenceName(saleState.sale.id), 0)
            // All five checks must pass. For example, with displayLimit 3 and two prior shows the
            // count check passes, and after a third salePopupShown it fails. The popup is also
            // refused once this sale id equals the last shown one, or once the time since
            // sessionStartTime exceeds afterLoginPeriod.
            val isPopupEnabled =
                isPlacementActive(saleState, config, SalePlacement.POPUP) &&
                        lastShownPopupSaleId != saleState.sale.id &&
                        saleShownCount < popupConfig.displayLimit &&
                        loginCounterUseCases.getOverallLoginCounter() >= popupConfig.loginCount &&
                        System.currentTimeMillis() - dateTimeUseCases.sessionStartTime <= popupConfig.afterLoginPeriod
            saleState to isPopupEnabled
        }.switchMap { (saleState, showPopup) ->
            when(saleState.sale.salePopupType) {
                // Only the tiered popup waits on billing products; every other popup type emits
                // its result immediately.
                SalePopupType.TIMER_WITH_TIERS -> {
                    getPopupWithTiersShow(saleState, showPopup)
                }
                else -> {
                    Flowable.just(
                        SalePopupShowingParams(
                            saleId = saleState.sale.id,
                            needShow = showPopup,
                            popupType = saleState.sale.salePopupType
                        )
                    )
                }
            }
        }
    }

    private fun getPopupWithTiersShow(
        saleState: SaleState,
        showPopup: Boolean
    ): Flowable<SalePopupShowingParams> {
        // Only the billing services that key the tier pack matter here; the first key as iterated
        // chooses which product flow is awaited.
        val serviceMap = saleState.sale.saleTierPack.keys
        return if (serviceMap.isNotEmpty()) {
            val inAppService = serviceMap.first()
            // The when is exhaustive over InAppPurchaseService, and SMS_GOOGLE_PLAY reuses the
            // Google product flow.
            val flow = when (inAppService) {
                InAppPurchaseService.GOOGLE -> {
                    googleBillingService.getProductsFlow(ProductType.CONSUMABLE)
                }
                InAppPurchaseService.HUAWEI -> {
                    huaweiBillingService.getProductsFlow(ProductType.CONSUMABLE)
                }
                InAppPurchaseService.YOOKASSA -> {
                    yookassaBillingService.getProductsFlow(ProductType.CONSUMABLE)
                }
                InAppPurchaseService.QIWI -> {
                    qiwiBillingUseCases.getProductsFlow(ProductType.CONSUMABLE)
                }
                InAppPurchaseService.SMS_GOOGLE_PLAY -> {
                    googleBillingService.getProductsFlow(ProductType.CONSUMABLE)
                }
            }
            // Emit only once the first billing service has products loaded
            flow.map { it.isNotEmpty() }
                .filterIsTrue()
                .map {
                    SalePopupShowingParams(
                        saleId = saleState.sale.id,
                        needShow = showPopup,
                        popupType = saleState.sale.salePopupType
                    )
                }
        } else {
            // A tiered popup with an empty tier pack gives a fixed no-show result instead of
            // waiting on any billing flow.
            Flowable.just(
                SalePopupShowingParams(
                    saleId = "NO_SALE",
                    needShow = false,
                    popupType = SalePopupType.NO_SHOW
                )
            )
        }
    }

    /**
     * Reads the config synchronously; a missing config or a missing popup section falls back to
     * the defaults of SalePopupConfig.
     */
    override fun getPopupCloseDelay(): Long {
        val config = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
            ?.popup
            ?: SalePopupConfig()
        return config.closeTimeSec
    }

    /**
     * Marking the sale as shown in the repository feeds lastShownPopupSaleId, so
     * isSalePopupEnabled stops offering this sale, and the per-sale counter counts toward
     * displayLimit.
     */
    override fun salePopupShown(saleId: String) {
        repository.popupShown(saleId)
        val value = prefsUseCases.get(getSaleShowCounterPreferenceName(saleId), 0)
        prefsUseCases.put(getSaleShowCounterPreferenceName(saleId), value + 1)
    }

    private fun getSaleShowCounterPreferenceName(saleId: String) = "saleShow$saleId"

    /**
     * Emits only for sales that getActiveSale lets through, and rebuilds the styles when either
     * the sale or the config changes.
     */
    fun getSaleBannerAppearanceConfig(placement: SalePlacement): Flowable<SaleWithStyles> =
        Flowable.combineLatest(getActiveSale(), getSaleConfig()) { sale, config ->
            SaleWithStyles(sale,
                config.getStyleConfig(sale.appearanceId, placement),
                config.getTextConfig(sale.appearanceId))
        }

    /**
     * switchMap restarts for each new sale: it emits the current activity, then one inactive state
     * when the remaining time elapses. The filter drops states for a sale the repository no longer
     * holds, such as a timer that fires after the sale was replaced.
     */
    override fun getSaleState(): Flowable<SaleState> =
        repository.currentSale()
            .switchMap { sale ->
                Flowable.timer(getSaleTimeToFinish(sale), TimeUnit.MILLISECONDS)
                    .map { SaleState(sale, false) }
                    .startWith(SaleState(sale, isActiveSale(sale)))
            }
            .filter { it.sale == repository.currentSale }

    /**
     * The activity check runs only when the repository emits, so a sale that expires later is not
     * withdrawn from this stream.
     */
    override fun getActiveSale(): Flowable<Sale> =
        repository.currentSale().filter { isActiveSale(it) }

    /**
     * A config error is replaced by a default SalesConfig, which gives the combining flows a value
     * instead of an error.
     */
    private fun getSaleConfig(): Flowable<SalesConfig> =
        configUseCases.getJsonFlow(Config.SALES, SalesConfig::class.java)
            .onErrorReturn { SalesConfig() }

    /**
     * Remaining milliseconds, corrected by timeShift: finishDate 10000, now 9000 and timeShift 500
     * give 1500.
     */
    override fun getSaleTimeToFinish(sale: Sale): Long =
        sale.finishDate - System.currentTimeMillis() + dateTimeUseCases.timeShift

    /**
     * Synchronous counterpart of the MENU placement check; a null config or an inactive sale gives
     * false.
     */
    override fun isMenuPromoEnabled(): Boolean {
        val currentSale = repository.currentSale
        val config = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return if (config != null && isActiveSale(currentSale)) {
            val appearance = config.getAppearance(currentSale.appearanceId)
            appearance.isPlacementEnabled(SalePlacement.MENU)
        } else {
            false
        }
    }

    override fun getSingleActiveSale(): Sale? {
        val currentSale = repository.currentSale
        return if (isActiveSale(currentSale)) currentSale else null
    }


    /**
     * Always uses the POPUP style. With a config present, it returns the current sale even when
     * that sale is inactive; with no config, it returns NO_SALE with default styles.
     */
    fun getMenuAppearanceConfig(): Triple<Sale, SaleStyleConfig, SaleTextConfig> {
        val sale = repository.currentSale
        val config = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return if (config != null) {
            Triple(sale,
                config.getStyleConfig(sale.appearanceId, SalePlacement.POPUP),
                config.getTextConfig(sale.appearanceId))
        } else {
            Triple(NO_SALE, SaleStyleConfig(), SaleTextConfig())
        }
    }

    /**
     * The repository is subscribed to on the io scheduler. The result is true when any tier under
     * any billing service carries the given appearance.
     */
    override fun hasTierAppearanceFlow(appearance: SaleTierAppearance): Flowable<Boolean> {
        return repository.currentSale()
            .subscribeOn(Schedulers.io())
            .map {
                it.saleTierPack.values.any { tiers ->
                    tiers.map { tier -> tier.appearance }.contains(appearance)
                }
            }
    }

    override fun isCasinoPromoSale(sale: Sale): Boolean {
        return sale.saleTierPack.values.any { tiers ->
            tiers.map { tier -> tier.appearance }.contains(SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS)
        }
    }

    /**
     * A sale counts as active only if it is not NO_SALE, has a positive counter and has time left.
     * A counter of 0 makes it inactive even with hours remaining.
     */
    override fun isActiveSale(sale: Sale): Boolean =
        sale != NO_SALE && sale.counter > 0 && getSaleTimeToFinish(sale) > 0

    override fun getBonusCasinoChips(): String {
        val bonusCasinoChips = repository.getBonusCasinoChips()
        // A zero balance is shown as an empty string rather than a formatted zero.
        return if (bonusCasinoChips == 0L) {
            ""
        } else {
            StringUtils.getFormattedBalanceString(bonusCasinoChips)
        }
    }

    override fun setBonusCasinoChips(rawBonusChips: String) {
        val bonusChips =
            try {
                // Non-numeric input, including an empty string, is stored as 0, which
                // getBonusCasinoChips then shows as empty.
                rawBonusChips.toLong()
            } catch (e: NumberFormatException) {
                0L
            }
        repository.updateBonusCasinoChips(bonusChips)
    }

}
