/*
 * Base for purchasable items: a code, in-app currency amount and id, a cost and a localized
 * currency label kept as currency.
 */
package drug.vokrug.billing

import java.io.Serializable

abstract class IPurchase protected constructor(
        val code: String,
        val dvCurrencyAmount: Long,
        val dvCurrencyId: Long,
        val cost: Double,
        localizedCurrency: String) : Serializable {
    val currency: String

    var isReplacedWithConfiguration: Boolean = false

    init {
        this.currency = localizedCurrency
    }

    /**
     * Defaults to false; subclasses may override it.
     */
    open fun requiredSendSms(): Boolean {
        return false
    }
}
