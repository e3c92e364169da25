/*
 * Fetches exchange rates and runs exchanges through the server data source, turning raw answers
 * into domain values. Rates are cached in memory per region and currency pair, so a lookup skips
 * the server once a request for that pair has succeeded. Exchange results are reduced to a status
 * code paired with a balance.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.activity.exchange.data.IExchangeDataSource
import drug.vokrug.billing.Balance
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.Rate
import io.reactivex.Maybe
import javax.inject.Inject

class ExchangeRepository @Inject constructor(
        private val serverDataSource: IExchangeDataSource
) : IExchangeRepository {

    /**
     * The cache key is region plus source and destination currency, and only successful rates are
     * stored.
     */
    private val rates = HashMap<Triple<String, DvCurrency, DvCurrency>, Rate>()

    override fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate> {
        val rate = rates[Triple(regionCode, dvCurrencySource, dvCurrencyDestination)]
        return if (rate != null) {
            Maybe.just(rate)
        } else {
            // On a cache miss the server is queried. A failed answer yields a Rate with a null
            // value and nothing is cached, so the next call asks the server again.
            return serverDataSource.requestRate(
                    regionCode,
                    dvCurrencySource.code,
                    dvCurrencyDestination.code
            ).map { requestRateAnswer ->
                return@map when (requestRateAnswer.result) {
                    RequestResult.SUCCESS -> {
                        val newRate = Rate(dvCurrencySource, dvCurrencyDestination, requestRateAnswer.rate)
                        rates[Triple(regionCode, dvCurrencySource, dvCurrencyDestination)] = newRate
                        newRate
                    }
                    else -> Rate(dvCurrencySource, dvCurrencyDestination, null)
                }
            }
        }
    }

    override fun exchange(
            regionCode: String,
            dvCurrencySource: DvCurrency,
            dvCurrencyDestination: DvCurrency,
            amount: Long
    ): Maybe<Pair<Long, Balance>> {
        return serverDataSource.exchange(
                regionCode,
                dvCurrencySource.code,
                dvCurrencyDestination.code,
                amount
        ).map { exchangeAnswer ->
            return@map when (exchangeAnswer.result) {
                // Any non-success outcome becomes status 2 with an empty balance, which the use
                // cases treat as a generic failure.
                RequestResult.SUCCESS -> Pair(exchangeAnswer.resultCode, exchangeAnswer.balance)
                else -> Pair(2L, Balance()) // fail
            }
        }
    }
}
