/*
 * Drives a sale banner or popup for one placement and decides whether it shows a sale, a casino
 * promo, or nothing. onStart subscribes to three flows: the sale/promo enable flags, the banner
 * style and text config, and the active sale countdown; their results call showView,
 * showCasinoView or hideView on the view. Each hide pushes a close reason into
 * closeReasonProcessor. In onPresenterCreated that reason is combined with the last sale and the
 * show start time and reported to UnifyStatistics, and onPresenterDestroy clears that
 * subscription. For popups the close button stays hidden until a delay passes, and the back key
 * only hides the view once it is visible. The casino promo uses a persisted screen-enter counter
 * to choose between a games banner and a quests banner, or to skip the promo.
 */
package drug.vokrug.sales.presentation

import android.text.Html
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePlacement
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.domain.CasinoPromoConfig
import com.lannetia.billing.sales.domain.SaleStyleConfig
import com.lannetia.billing.sales.domain.SaleTextConfig
import com.lannetia.billing.sales.domain.SalesUseCases
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.parseColorFromKey
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.toStatString
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * placement selects the layout, styling, text and stats branch throughout; navigator opens sale
 * and wallet deep links.
 */
class SaleViewPresenter(
    private val placement: SalePlacement,
    private val navigator: SaleNavigator
) : BaseCleanPresenter<ISaleInfoView>() {

    /**
     * The nullable use cases switch features off when absent: with no salesUseCases, onStart
     * subscribes to nothing and onCreate skips the close delay.
     */
    private val salesUseCases: SalesUseCases? = Components.getSalesUseCases()
    private val billingUseCases: IBillingUseCases? = Components.getBillingUseCases()
    private val balanceRepository: IBalanceRepository? = Components.getBalanceRepository()
    private val deeplinkUseCases: IDeepLinkUseCases = Components.getDeepLinkUseCases()
    private val prefsUseCases: IPrefsUseCases = Components.getPrefUseCases()
    private val configUseCases: IConfigUseCases = Components.getConfigUseCases()
    private val authStorage: AuthStorage = Components.getAuthStorage()
    private val gamesUseCases: IGamesUseCases? = Components.getGamesUseCases()
    private val casinoQuestsRepository: ICasinoQuestsRepository? = Components.getCasinoQuestsRepo()

    /**
     * Changed only through setupCloseButtonState; only the popup path in onCreate ever sets it to
     * true, so for other placements keyPressed consumes back without hiding.
     */
    private var closeButtonEnabled = false
    /**
     * Set by showView and showCasinoView, cleared by hideView; onStop reports "change_screen" only
     * while it is true.
     */
    private var viewShown = false
    private var casinoLauncher: ICasinoLauncher? = null
    private val saleStatsDisposables: CompositeDisposable = CompositeDisposable()
    private val closeReasonProcessor = BehaviorProcessor.createDefault("")
    /**
     * Defaults to construction time, so a close reported before any show measures the duration
     * from presenter creation.
     */
    private val showStartTimeProcessor = BehaviorProcessor.createDefault(System.currentTimeMillis())
    /**
     * Has no initial value; it is fed by the appearance config subscription in onStart and gates
     * all close-reason reporting.
     */
    private val lastSaleProcessor: BehaviorProcessor<Sale> = BehaviorProcessor.create()

    /**
     * Evaluated once at construction; it is false when the user use cases or the AB test set are
     * null.
     */
    private val casinoEnabled = Components.getUserUseCases()?.currentUserActiveAbTest?.contains(AbTest.Active.CASINO_PROMO_AVAILABLE) == true
    /**
     * Read once per presenter; later config changes are not seen until a new presenter is built.
     */
    private val casinoPromoConfig: CasinoPromoConfig = configUseCases.getSafeJson(Config.CASINO_PROMO, CasinoPromoConfig::class.java)
    private val casinoPromoDelay = casinoPromoConfig.displayDelayMills
    /**
     * Used as a modulus in handleCasinoPromoBanner and isGamesBanner, so a zero count makes those
     * calls throw ArithmeticException.
     */
    private val casinoPromoDisplayCount = casinoPromoConfig.displayTimesCount.toInt()
    /**
     * Prefs key of the persisted screen-enter counter that schedules the casino promo.
     */
    private val screenEnterCount = "SCREEN_ENTER_COUNT"
    private val promoGameId = casinoPromoConfig.promoGameId
    private val casinoStatSource = "PromoBanner"

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // withLatestFrom drops close reasons until a sale has been pushed to lastSaleProcessor, so
        // the initial empty reason emitted on subscription is never reported. viewHideTime is the
        // time from the last recorded show start to the close.
        saleStatsDisposables += closeReasonProcessor
            .withLatestFrom(
                lastSaleProcessor, showStartTimeProcessor,
                  { closeReason: String, sale: Sale, showStartTime: Long -> Triple(closeReason, sale, System.currentTimeMillis() - showStartTime) }
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ (closeReason, sale, viewHideTime) ->
                if (placement == SalePlacement.POPUP) {
                    // Popups report through the popup-specific event with the "source" argument
                    // and a fixed ONLY_TIMER popup type.
                    UnifyStatistics.clientCoinsSalePopupWatched(viewHideTime, sale.id, closeReason, sale.appearanceId, getSource(), SalePopupType.ONLY_TIMER.toStatString())
                } else {
                    val placementName = placement.placementName
                    val walletShowReason = billingUseCases?.getWalletShowReason()?.type
                    // For the wallet, a known show reason is appended to the placement name with
                    // an underscore; otherwise the bare placement name is reported.
                    val placementSource = if (placement == SalePlacement.WALLET && walletShowReason != null) "${placementName}_$walletShowReason" else placementName
                    UnifyStatistics.clientStaticBannerWatched(viewHideTime, sale.id, closeReason, sale.appearanceId, placementSource)
                }
            }, { handleThrowable(it) })

        // With no quests repository the method returns here, after the stats subscription is
        // already registered. Errors are logged and swallowed, and only successful results are
        // stored.
        saleStatsDisposables += (casinoQuestsRepository ?: return).requestCasinoQuests()
            .subscribeOn(Schedulers.io())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { if (it.isSuccess) casinoQuestsRepository?.setCasinoQuests(it) }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // clear disposes both subscriptions but leaves the container usable.
        saleStatsDisposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Nothing below runs when salesUseCases is null, so the view is then never shown or hidden
        // by this presenter.
        salesUseCases?.let { useCases ->
            saleEnabledServiceFlow(useCases)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ (isSaleEnabled, showGamesPromo) ->
                    if (isSaleEnabled) {
                        // A live sale wins over the casino promo; the promo handler runs only when
                        // the sale is off and the second flag is set.
                        showView()
                    } else if (showGamesPromo) {
                        handleCasinoPromoBanner()
                    } else {
                        hideView("time_finished")
                    }
                }, ::handleThrowable)
                .addTo(onStartViewSubscription)

            // combineLatest waits until both flows have emitted, then re-runs the setup whenever
            // either of them changes.
            Flowable.combineLatest(
                useCases.getSaleBannerAppearanceConfig(placement),
                useCases.hasTierAppearanceFlow(SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS)
            ) { saleWithStyles, isCasinoSale -> Pair(saleWithStyles, isCasinoSale) }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ (saleConfig, priceAppearance) ->
                    val (sale, styleConfig, textConfig) = saleConfig
                    // Highlight and quests flags are passed as false, so the casino chips and
                    // quests captions in setupText cannot be chosen from this path.
                    setupText(sale.multiplier.toInt(), textConfig, styleConfig.highlightTextColor, priceAppearance, useCases.isActiveSale(sale), false, false)
                    setupStyle(styleConfig, priceAppearance)
                    getView()?.showCountdown(true)
                    // This first sale unblocks the close-reason stats, because withLatestFrom
                    // needs a value here.
                    lastSaleProcessor.onNext(sale)
                    when (placement) {
                        SalePlacement.POPUP -> {
                            getView()?.setOnButtonClick {
                                // Hiding before navigating makes sure the "button" close reason is
                                // reported while the view still exists.
                                hideView("button")
                                getView()?.lifecycleActivity?.let {
                                    navigator.openDeepLink(it, sale.deeplink)
                                }
                            }
                            UnifyStatistics.clientCoinsSalePopupShow(sale.id, sale.appearanceId, getSource(), SalePopupType.ONLY_TIMER.toStatString())
                        }
                        else -> {
                            // The wallet banner gets no click handler; other non-popup placements
                            // open the sale deep link on tap.
                            if (placement != SalePlacement.WALLET) {
                                getView()?.setOnViewClick {
                                    getView()?.lifecycleActivity?.let {
                                        navigator.openDeepLink(it, sale.deeplink)
                                    }
                                }
                            }
                        }
                    }
                }, ::handleThrowable)
                .addTo(onStartViewSubscription)

            // No subscribeOn here, so the subscription starts on the calling thread; the
            // time-to-finish mapping runs after the hop to the UI thread.
            useCases.getActiveSale()
                .observeOn(UIScheduler.uiThread())
                .map { useCases.getSaleTimeToFinish(it) }
                .subscribe({ timeToFinish ->
                    getView()?.startCountdown(timeToFinish)
                }, ::handleThrowable)
                .addTo(onStartViewSubscription)
        }
    }

    /**
     * Returns the pair (show sale, allow games promo). For the wallet, both the placement and the
     * payment service must be under sale, and the promo flag is always false. For example,
     * placement enabled with service not under sale gives (false, false), and onStart then hides
     * with "time_finished". Other placements pass casinoEnabled as the promo flag.
     */
    private fun saleEnabledServiceFlow(saleUseCases: SalesUseCases): Flowable<Pair<Boolean, Boolean>> {
        val isSaleEnabledForPlacement = saleUseCases.isSaleEnabledForPlacement(placement)
        return if (placement == SalePlacement.WALLET) {
            val paymentServiceName = view?.getArguments()?.getString("payment_service_name")
            // Bundle.getLong returns 0 for a missing key, so the UNKNOWN code is used only when
            // the view or its arguments are null.
            val currency = view?.getArguments()?.getLong("currency_code") ?: DvCurrency.UNKNOWN.code
            val isSaleEnabledForService = if (billingUseCases != null && paymentServiceName != null) {
                billingUseCases!!.isSaleEnabledForService(paymentServiceName, currency)
            } else Flowable.just(false)
            Flowable.combineLatest(isSaleEnabledForPlacement, isSaleEnabledForService) { placementEnabled, serviceUnderSale -> (placementEnabled && serviceUnderSale) to false }
        } else {
            isSaleEnabledForPlacement.map { it to casinoEnabled }
        }
    }

    /**
     * Outside WALL and EVENTS, an active casino promo just hides the banner. Otherwise the counter
     * picks the slot. With a display count of 3, counter 0 shows the games banner, 3 shows the
     * quests banner, 6 shows games again, and 1, 2, 4 and 5 hide. When isCasinoPromo is false
     * here, the view is left as it is and only the counter advances.
     */
    private fun handleCasinoPromoBanner() {
        if (placement != SalePlacement.WALL && placement != SalePlacement.EVENTS && isCasinoPromo()) {
            hideView("casino_promo")
        } else {
            // The stored counter starts over once it grows past Short.MAX_VALUE
            val currentShow = (prefsUseCases.get(screenEnterCount, 0) as Int).let {
                if (it > Short.MAX_VALUE) 0 else it
            }
            val needShowCasinoPromo = currentShow % casinoPromoDisplayCount == 0

            if (isCasinoPromo()) {
                // needHideCasinoPromo rereads the stored counter itself, without the
                // Short.MAX_VALUE reset applied above.
                if (needShowCasinoPromo && !needHideCasinoPromo()) showCasinoView(currentShow) else hideView("casino_promo")
            }

            // The counter advances on every call that reaches this branch, whether or not a banner
            // was shown.
            prefsUseCases.put(screenEnterCount, currentShow + 1)
        }
    }

    /**
     * Falls back to an empty source when the view, its arguments or the key are missing.
     */
    private fun getSource() = view?.getArguments()?.getString("source") ?: ""

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        // Only popups have a delayed close: the button is hidden at once and shown after
        // getPopupCloseDelay seconds.
        if (salesUseCases != null && placement == SalePlacement.POPUP) {
            setupCloseButtonState(false)

            Flowable.timer(salesUseCases.getPopupCloseDelay(), TimeUnit.SECONDS)
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    setupCloseButtonState(true)
                }, { handleThrowable(it) })
                .addTo(onCreateViewSubscription)
        }
    }

    private fun setupCloseButtonState(enabled: Boolean) {
        getView()?.setCloseButtonVisible(enabled)
        closeButtonEnabled = enabled
    }

    override fun onStop() {
        super.onStop()
        // The countdown is stopped on every stop, but a close reason is reported only if a banner
        // is currently counted as shown.
        getView()?.stopCountdown()
        if (viewShown) {
            closeReasonProcessor.onNext("change_screen")
        }
    }

    private fun setupStyle(bannerConfig: SaleStyleConfig, isCasinoSale: Boolean) {
        when (placement) {
            SalePlacement.POPUP -> {
                applyColorsFromConfig(bannerConfig)
                // In the popup, image 0 hides the icon, -1 selects the big coins icon, and any
                // other value selects the medium coin pile.
                getView()?.setIconVisible(bannerConfig.image != 0L)
                if (bannerConfig.image == -1L) {
                    getView()?.setIconResource(R.drawable.ic_coins_big)
                } else {
                    getView()?.setIconResource(R.drawable.ic_medium_coins_pile_high_res)
                }
            }

            else -> {
                // Small banners only use smallImage to decide visibility; the icon itself comes
                // from the balance and sale type.
                getView()?.setIconVisible(bannerConfig.smallImage != 0L)
                getView()?.setIconResource(getBannerIconRes(isCasinoSale))
            }
        }
        getView()?.setBackgroundRes(getBannerBackgroundRes(isCasinoSale))
    }

    private fun getBannerBackgroundRes(isCasinoSale: Boolean) = when {
        isCasinoSale -> {
            R.drawable.bg_casino_banner
        }
        else -> {
            R.drawable.bg_drugles_banner
        }
    }

    private fun getBannerIconRes(isCasinoSale: Boolean) = when {
        // && binds tighter than ||, so the chips pile is chosen for a casino sale or for
        // casino-enabled users with chips. For example, isCasinoSale false, casinoEnabled true and
        // 5 chips gives the pile, while 0 chips gives small coins. An unknown chips balance always
        // gives small coins.
        balanceRepository?.getBalance()?.casinoChips == null -> {
            R.drawable.ic_coins_small
        }
        isCasinoSale
            || casinoEnabled
            && (balanceRepository?.getBalance()?.casinoChips ?: 0L) > 0L -> {
            R.drawable.ic_casino_chips_pile
        }

        else -> {
            R.drawable.ic_coins_small
        }
    }

    private fun applyColorsFromConfig(bannerConfig: SaleStyleConfig) {
        // Each color key falls back to the given resource when it cannot be parsed; nothing is
        // applied while no activity is attached.
        view?.lifecycleActivity?.let {
            val bgColorKey = it.parseColorFromKey(bannerConfig.bgColor, R.color.accent_banana)
            val textColorKey = it.parseColorFromKey(bannerConfig.textColor, R.color.accent_brown)
            val captionColorKey = it.parseColorFromKey(bannerConfig.highlightTextColor, R.color.accent_red)

            getView()?.setBackgroundColor(ContextCompat.getColor(it, bgColorKey))
            getView()?.setTextColor(ContextCompat.getColor(it, textColorKey))
            getView()?.setCaptionColor(ContextCompat.getColor(it, captionColorKey))
        }
    }

    /**
     * Returns the view it configured, or null when no view is attached. Caption rules are tried in
     * order and the first match wins. For example, on a small banner with no sale, casino enabled,
     * quests present and no highlight, the "no chips" promo text is chosen. Popups always use the
     * plural sale text with the highlight color.
     */
    private fun setupText(multiplier: Int, textConfig: SaleTextConfig, captionColor: String, isCasinoSale: Boolean, isSale: Boolean, isHighlightText: Boolean, hasQuests: Boolean): ISaleInfoView? {
        return view?.apply {
            setMultiplierText("\u00d7$multiplier")
            if (placement == SalePlacement.POPUP) {
                setCaption(L10n.localize(textConfig.caption))
                setButtonText(L10n.localize(textConfig.buttonText))
            }

            val isNoSaleAndHasCasino = !isSale && casinoEnabled

            val caption = when {
                placement == SalePlacement.POPUP -> L10n.localizePlural(textConfig.text, multiplier, captionColor)
                isNoSaleAndHasCasino && hasQuests && !isHighlightText -> L10n.localize("casino_small_promo_banner_no_chips")
                isNoSaleAndHasCasino && isHighlightText && hasChips() -> L10n.localizePluralTruncated(
                    "casino_small_promo_banner_has_chips", getChipsBalance(), true
                )
                isCasinoSale -> {
                    L10n.localize("casino_small_promo_banner_sale")
                }
                else -> L10n.localizePlural(textConfig.textShort, multiplier, captionColor)
            }
            // Html.fromHtml renders the markup inside the localized text, such as the highlight
            // color passed to localizePlural.
            setInfoText(Html.fromHtml(caption))
        }
    }

    fun getLayoutId() = when (placement) {
        SalePlacement.POPUP -> R.layout.fragment_sale_popup
        else -> R.layout.fragment_sale_small_panel
    }

    private fun showView() {
        // viewShown is set even without a view, but the show start time is recorded only when a
        // view exists.
        viewShown = true
        getView()?.let { view ->
            view.show()
            showStartTimeProcessor.onNext(System.currentTimeMillis())
        }
    }

    private fun showCasinoView(currentShow: Int) {
        viewShown = true
        getView()?.let { view ->
            view.hide()
            view.getRootView()?.apply {
                postDelayed({
                    setupText(0, SaleTextConfig(), "accent_red", false, false, isGamesBanner(currentShow), hasQuests())
                    view.setOnViewClick {
                        getView()?.lifecycleActivity?.let { fragmentActivity ->
                            if (isGamesBanner(currentShow) || !hasQuests()) {
                                openCasinoGame()
                            } else openWalletFree(fragmentActivity)
                        }
                    }
                    view.showCountdown(false)
                    view.setBackgroundRes(getBannerBackgroundRes(true))
                    view.setIconResource(getBannerIconRes(true))
                    view.show()
                }, casinoPromoDelay)
            }
        }

        // Recorded immediately, so the reported watch time includes the posted display delay.
        showStartTimeProcessor.onNext(System.currentTimeMillis())
    }

    private fun hideView(closeReason: String) {
        viewShown = false
        getView()?.let { view ->
            view.hide()
            // The close reason is emitted only when a view exists, so hides without a view are not
            // reported.
            closeReasonProcessor.onNext(closeReason)
        }
    }

    /**
     * Back is always consumed, returning true; the view hides only once the close button has been
     * enabled.
     */
    fun keyPressed(keyCode: Int) = if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (closeButtonEnabled) hideView("back_key")
        true
    } else false

    private fun openCasinoGame() {
        val kamaToken = authStorage.lastAuth?.kamaToken
        // Without a token from the last auth, the tap does nothing.
        if (kamaToken != null) {
            view?.lifecycleActivity?.let {
                gamesUseCases?.tryStartGame(
                    kamaToken,
                    it,
                    casinoStatSource,
                    promoGameId
                )
            }
        }
    }

    private fun openWalletFree(fragmentActivity: FragmentActivity) {
        val deepLink = deeplinkUseCases.getWalletFreeDeepLink().toString()
        navigator.openDeepLink(fragmentActivity, deepLink)
    }

    private fun hasChips() = getChipsBalance() > 0L

    private fun hasQuests() = casinoQuestsRepository?.hasQuests() == true

    private fun getChipsBalance() = balanceRepository?.getBalance()?.casinoChips ?: 0L

    /**
     * The casino promo applies only when there is no single active sale and the user is in the
     * casino AB test.
     */
    private fun isCasinoPromo() = salesUseCases?.getSingleActiveSale() == null && casinoEnabled

    private fun needHideCasinoPromo(): Boolean {
        val currentShow = prefsUseCases.get(screenEnterCount, 0) as Int
        // A games slot is skipped when the user has no chips, and a quests slot when there are no
        // quests.
        return (isGamesBanner(currentShow) && !hasChips()) || (!isGamesBanner(currentShow) && !hasQuests())
    }

    /**
     * Every second display slot is a games banner; with a count of 3 that is counter 0, 6, 12 and
     * so on.
     */
    private fun isGamesBanner(currentShow: Int) = currentShow % (casinoPromoDisplayCount * 2) == 0
}
