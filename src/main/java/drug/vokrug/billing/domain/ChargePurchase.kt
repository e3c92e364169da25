/*
 * Value that pairs a charge amount with its currency code.
 */
package drug.vokrug.billing.domain

data class ChargePurchase(
        val amount: Long,
        val currencyCode: String
)
