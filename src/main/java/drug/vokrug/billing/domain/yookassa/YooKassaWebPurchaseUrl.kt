/*
 * Pairs a purchase token with the web URL for that payment.
 */
package drug.vokrug.billing.domain.yookassa

data class YooKassaWebPurchaseUrl(
    val token: String,
    val url: String
)
