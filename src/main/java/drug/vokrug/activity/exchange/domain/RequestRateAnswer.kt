/*
 * Server reply to a rate request. The currencies default to UNKNOWN and the rate to null.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.currency.DvCurrency

data class RequestRateAnswer(
        val result: RequestResult,
        val dvCurrencyIdSource: Long = DvCurrency.UNKNOWN.code,
        val dvCurrencyIdDestination: Long = DvCurrency.UNKNOWN.code,
        val rate: Long? = null
)
