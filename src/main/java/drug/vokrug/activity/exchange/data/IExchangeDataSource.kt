/*
 * Describes a source of exchange rates and currency exchanges, each answered as a Maybe and keyed
 * by region code and by input and output currency ids.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.activity.exchange.domain.ExchangeAnswer
import drug.vokrug.activity.exchange.domain.RequestRateAnswer

import io.reactivex.Maybe

interface IExchangeDataSource {

    fun requestRate(regionCode: String, inCurrencyId: Long, outCurrencyId: Long): Maybe<RequestRateAnswer>

    fun exchange(regionCode: String, inCurrencyId: Long, outCurrencyId: Long, amount: Long): Maybe<ExchangeAnswer>
}
