/*
 * Builds the list of currency-exchange offers shown to the user and reports to statistics how that
 * list was shown. At construction it reads the exchange config once. If the config is enabled, it
 * combines the balance stream with a rate lookup, keeps only the configured limits the balance
 * covers, and publishes them through options and stubVisible on the UI thread. Each offer carries
 * a callback that logs a statistics event and then performs the exchange. The subscription is held
 * in compositeDisposable and cleared in onCleared, while getStubText follows the config as a
 * stream.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.domain.PromoteType
import drug.vokrug.billing.domain.TierInfo
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.CurrencyStatUtils
import drug.vokrug.currency.DvCurrency
import drug.vokrug.currency.toStatCurrencyType
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class ExchangeListViewModel @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val exchangeUseCases: IExchangeUseCases,
    private val configUseCases: IConfigUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    @Named("dvCurrencySource")
    private val dvCurrencySource: DvCurrency,
    @Named("dvCurrencyDestination")
    private val dvCurrencyDestination: DvCurrency,
    private val showHeader: Boolean
) : ViewModel(), IExchangeListViewModel {

    /**
     * Holds the balance and rate subscription so onCleared can drop it with the view model.
     */
    private val compositeDisposable = CompositeDisposable()

    override val options: MutableLiveData<List<ExchangeOptionViewModel>> = MutableLiveData()
    override val stubVisible = MutableLiveData<Boolean>()
    override val headerVisible = MutableLiveData<Boolean>()

    /**
     * Defaults are set before setup, so a null or disabled config leaves an empty list with the
     * stub hidden.
     */
    init {
        options.value = listOf()
        stubVisible.value = false
        headerVisible.value = false
        setupHeaderVisibility()
        setupExchangeOptions(configUseCases.getJson(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Reports the options currently shown, each as a TierInfo whose label and count are the
     * destination amount and whose price is the source amount.
     */
    override fun onViewBecameVisible() = UnifyStatistics.clientWalletPurchaseTypeShow(
        CurrencyStatUtils.toStatCurrencyType(dvCurrencyDestination.code),
        Gson().toJson(options.value?.map { option ->
            TierInfo(option.amountDestination.toString(), option.amountDestination.toInt(),
                option.dvCurrencyDestination.code.toStatCurrencyType(),
                option.dvCurrencySource.code.toStatCurrencyType(),
                option.amountSource.toDouble(), PromoteType.NONE, "")
        } ?: "[]"),
        "exchange", "wallet"
    )

    /**
     * Emits again on every config change; the text carries the smallest limit for the destination
     * currency, e.g. diamondsLimits [50, 10, 100] gives 10, and an empty list gives 0. Other
     * currencies use minWithdrawal alone.
     */
    override fun getStubText(): Flowable<String> = configUseCases
        .getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
        .map { config ->
            when (dvCurrencyDestination) {
                DvCurrency.DIAMOND -> config.diamondsLimits
                DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> config.coinsLimits
                else -> listOf(config.minWithdrawal)
            }
        }
        .map { it.minOrNull() ?: 0 }
        .map { L10n.localize("withdrawal_exchange_cash_not_enough_stub", it) }

    /**
     * Recomputed on each read, so the withdrawal icon follows the current rating score type.
     */
    override val stubIconResId: StubIconViewState get() = StubIconViewState(
        currencyIconResId = when (dvCurrencyDestination) {
            DvCurrency.DIAMOND -> R.drawable.ic_diamond_small
            else -> R.drawable.ic_drugles_colored
        },
        withdrawalIconResId = getWithdrawalIconResId()
    )

    private fun getWithdrawalIconResId(): Int = when (streamRatingUseCases.getRatingScoreType()) {
        RatingScore.RUBLES -> R.drawable.ic_withdrawal_rubles_colored
        else -> R.drawable.ic_streamer_point
    }

    /**
     * Uses the currencies passed by the caller, not the constructor ones, together with the
     * current user's region code.
     */
    override fun exchange(amount: Long, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency) {
        val user = userUseCases.getExtendedCurrentUser()
        exchangeUseCases.exchange(user.regionCode, dvCurrencySource, dvCurrencyDestination, amount)
    }

    private fun setupHeaderVisibility() {
        headerVisible.value = showHeader
    }

    /**
     * Limits are picked by destination currency but used as source amounts; other destinations get
     * no limits, so no offers are built and the stub shows.
     */
    private fun getExchangeLimits(config: ExchangeConfig): List<Long> = when (dvCurrencyDestination) {
        DvCurrency.DIAMOND -> config.diamondsLimits
        DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> config.coinsLimits
        else -> listOf()
    }

    private fun getIconResId(dvCurrency: DvCurrency): Int = when(dvCurrency) {
        DvCurrency.DIAMOND -> R.drawable.ic_diamond_small
        DvCurrency.WITHDRAWAL -> getWithdrawalIconResId()
        else -> R.drawable.ic_drugles_colored
    }

    /**
     * The rate lookup is converted to a Flowable, so combineLatest waits for both a balance and a
     * rate, then rebuilds the offers on every later balance change.
     */
    private fun setupExchangeOptions(config: ExchangeConfig?) {
        if (config != null && config.enable) {
            val rateFlowable = exchangeUseCases
                .getRate(userUseCases.getExtendedCurrentUser().regionCode, dvCurrencySource, dvCurrencyDestination)
                .toFlowable()
            val disposable = Flowable.combineLatest(
                balanceRepository.getBalanceFlow(),
                rateFlowable,
                ::Pair
            ).observeOn(UIScheduler.uiThread())
                .subscribe({ (balance, rate) ->
                    // Amount of the source currency available for exchange
                    val balanceSource = when (dvCurrencySource) {
                        // Coin sources count bonus and purchased coins together.
                        DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> balance.bonus + balance.purchased
                        DvCurrency.DIAMOND -> balance.diamonds
                        DvCurrency.WITHDRAWAL -> balance.withdrawal
                        else -> 0
                    }
                    // Rebuilt from scratch on each emission, so offers that the balance no longer
                    // covers disappear.
                    val localOptions = arrayListOf<ExchangeOptionViewModel>()
                    // Only limits covered by the current balance are offered
                    getExchangeLimits(config).forEach { amountSource ->
                        if (balanceSource >= amountSource) {
                            // A missing rate counts as 1; e.g. amountSource 10 with rate 5 gives
                            // 50, and with no rate gives 10.
                            val amountDestination = amountSource * (rate.amount ?: 1)
                            localOptions.add(ExchangeOptionViewModel(
                                dvCurrencySource,
                                dvCurrencyDestination,
                                amountSource,
                                amountDestination,
                                getIconResId(dvCurrencySource),
                                getIconResId(dvCurrencyDestination)
                            ) { amount, source, destination ->
                                UnifyStatistics.clientTapButtonBuyCoins(
                                    destination.code.toStatCurrencyType(),
                                    Gson().toJson(
                                        TierInfo(amountDestination.toString(
                                            ), amountDestination.toInt(),
                                        destination.code.toStatCurrencyType(),
                                        source.code.toStatCurrencyType(),
                                        amountSource.toDouble(), PromoteType.NONE, "")),
                                    "",
                                    "wallet",
                                    "wallet"
                                )
                                // Runs after the statistics event, whose tier uses the amounts
                                // captured for this offer rather than the callback's amount.
                                exchange(amount, source, destination)
                            })
                        }
                    }
                    // The stub is shown exactly when no limit fits the balance.
                    stubVisible.value = localOptions.isEmpty()
                    options.value = localOptions
                }, { throwable -> handleThrowable(throwable) })
            compositeDisposable.add(disposable)
        }
    }
}
