/*
 * Contract for rate lookup and currency exchange. An exchange emits a status code paired with the
 * resulting balance.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.billing.Balance
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.Rate
import io.reactivex.Maybe

interface IExchangeRepository {
    fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate>
    fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long): Maybe<Pair<Long, Balance>>
}
