/*
 * Exposes the exchange feature to the app. Rate lookups go straight to the repository, while an
 * exchange is subscribed here and its status code becomes a toast and, on success, a stored
 * balance. Local-currency conversion and reward visibility read the currency and exchange JSON
 * configs and the account's withdrawal capability. Exchange subscriptions are held in one
 * composite until destroy clears it.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.ICommonNavigator
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.domain.CurrencyConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.exchange.Rate
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@UserScope
class ExchangeUseCases @Inject constructor(
    private val repository: IExchangeRepository,
    private val commonNavigator: ICommonNavigator,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val configUseCases: IConfigUseCases,
    private val accountUseCases: IAccountUseCases,
): IExchangeUseCases {

    /**
     * Holds in-flight exchange requests so destroy can cancel them.
     */
    private val subscriptions = CompositeDisposable()

    override fun getRate(
        regionCode: String,
        dvCurrencySource: DvCurrency,
        dvCurrencyDestination: DvCurrency
    ): Maybe<Rate> {
        return repository.getRate(regionCode, dvCurrencySource, dvCurrencyDestination)
    }

    override fun exchange(
        regionCode: String,
        dvCurrencySource: DvCurrency,
        dvCurrencyDestination: DvCurrency,
        amount: Long
    ) {
        // Errors are reported and then swallowed, so a failed stream ends without a toast.
        repository.exchange(regionCode, dvCurrencySource, dvCurrencyDestination, amount)
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (status, balance) ->
                when (status) {
                    // Status 0 means success, 1 not enough money and 2 a generic failure. Any
                    // other code shows nothing.
                    0L -> { // SUCCESS
                        commonNavigator.showToast("exchange_success")
                        balanceRepository.storeBalance(balance)
                    }
                    1L -> { // FAIL_NOT_ENOUGH_MONEY
                        commonNavigator.showToast("exchange_fail_not_enough_money")
                    }
                    2L -> { // FAIL
                        commonNavigator.showToast("error")
                    }
                }
            }
            .storeToComposite(subscriptions)
    }

    private fun getRate(regionCode: String): Float {
        // Falls back to 1 when the config, the region entry or its rate is missing.
        return currencyConfig()?.currencies?.get(regionCode)?.rate ?: 1f
    }

    /**
     * Multiplies by the current country's rate. For example, 500 units at rate 0.5 give 250.0, and
     * at the fallback rate of 1 they give 500.0.
     */
    override fun convertWithdrawalToLocalCurrency(count: Long): Float {
        return count * getRate(userUseCases.currentUserCountryCode)
    }

    /**
     * Fails with IllegalAccessException when the config or the country entry is missing, or when
     * the account lacks the withdrawal capability.
     */
    override fun getCurrentUserCurrencyInfo(): Result<CurrencyInfo> =
        currencyConfig()
            ?.currencies
            ?.get(userUseCases.currentUserCountryCode)
            ?.takeIf { hasRewardCapability() }
            ?.let { Result.success(it) }
            ?: Result.failure(IllegalAccessException())

    private fun currencyConfig() = configUseCases.getJson(
        Config.CURRENCY,
        CurrencyConfig::class.java
    )

    override fun rewardEnabled() =
        configUseCases.getJsonFlow(
            Config.EXCHANGE_CURRENCY,
            ExchangeConfig::class.java
        ).map {
            // The capability is rechecked for each emitted config, so the flag needs both.
            it.rewardEnabled && hasRewardCapability()
        }

    private fun hasRewardCapability() = accountUseCases.hasCapability(Capability.CAN_USE_WITHDRAWAL)

    override fun exchangeAvailable() =
        configUseCases.getJson(
            Config.EXCHANGE_CURRENCY,
            ExchangeConfig::class.java
        )?.let {
            // A missing exchange config yields false. Otherwise the login count must reach the
            // configured threshold and the config must enable exchange.
            userUseCases.currentUserLoginCount >= configUseCases.getInt(Config.SHOW_EXCHANGE_LOGIN_COUNT) &&
            it.enable
        } ?: false

    override fun getMinimalWithdrawalFlow() =
        configUseCases.getJsonFlow(
            Config.EXCHANGE_CURRENCY,
            ExchangeConfig::class.java
        ).map { config ->
            convertWithdrawalToLocalCurrency(config.minWithdrawal)
        }

    /**
     * Disposes pending exchange subscriptions, so later results show no toast and store no
     * balance.
     */
    override fun destroy() {
        subscriptions.clear()
    }
}
