/*
 * Turns exchange-rate and exchange requests into numbered server commands and maps the raw
 * response arrays into answer objects. Failures never reach subscribers as errors. A
 * DgvgRemoteException becomes an ERROR answer, and any other throwable becomes a TIMEOUT answer.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.DgvgRemoteException
import drug.vokrug.RequestResult
import drug.vokrug.activity.exchange.domain.ExchangeAnswer
import drug.vokrug.activity.exchange.domain.RequestRateAnswer
import drug.vokrug.billing.Balance
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class ExchangeServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
): IExchangeDataSource {

    override fun requestRate(regionCode: String, inCurrencyId: Long, outCurrencyId: Long): Maybe<RequestRateAnswer> {
        return serverDataSource.request(
            COMMAND_GET_EXCHANGE_RATE,
            regionCode,
            arrayOf(inCurrencyId, outCurrencyId)
        ).map {
            // The first response element is the rate and may be null. It is returned together with
            // the currency pair that was requested.
            RequestRateAnswer(RequestResult.SUCCESS, inCurrencyId, outCurrencyId, it[0] as Long?)
        }.onErrorReturn {
            if (it is DgvgRemoteException) {
                RequestRateAnswer(RequestResult.ERROR)
            } else {
                RequestRateAnswer(RequestResult.TIMEOUT)
            }
        }
    }

    /**
     * The amount goes first in the argument array, unlike the ordering in requestRate.
     */
    override fun exchange(regionCode: String, inCurrencyId: Long, outCurrencyId: Long, amount: Long): Maybe<ExchangeAnswer> {
        return serverDataSource.request(
            COMMAND_EXCHANGE,
            regionCode,
            arrayOf(amount, inCurrencyId, outCurrencyId)
        ).map {
            // A failed cast here is thrown inside map, so onErrorReturn reports it as TIMEOUT
            // rather than ERROR.
            val resultArray = it[0] as Array<Long>
            val balanceArray = it[1] as Array<Long>
            // The balance is built from the first four values of the second array, in order.
            ExchangeAnswer(
                RequestResult.SUCCESS,
                resultArray[0],
                Balance(
                    balanceArray[0],
                    balanceArray[1],
                    balanceArray[2],
                    balanceArray[3]
                )
            )
        }.onErrorReturn {
            if (it is DgvgRemoteException) {
                ExchangeAnswer(RequestResult.ERROR)
            } else {
                ExchangeAnswer(RequestResult.TIMEOUT)
            }
        }
    }

    companion object {
        private const val COMMAND_EXCHANGE = 324
        private const val COMMAND_GET_EXCHANGE_RATE = 325
    }
}
