/*
 * Server reply to an exchange: request outcome, status code and resulting balance.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance

data class ExchangeAnswer(
        val result: RequestResult,
        val resultCode: Long = 0,
        val balance: Balance = Balance()
)
