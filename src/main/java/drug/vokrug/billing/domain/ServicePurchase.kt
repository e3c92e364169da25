/*
 * A service purchase made of an amount, a currency code and service details.
 */
package drug.vokrug.billing.domain

data class ServicePurchase(
        val amount: Long,
        val currencyCode: String,
        val purchaseMeta: ServicePurchaseMeta
)
