/*
 * Plain holder of one market product: sku, dvCurrency and amount.
 */
package drug.vokrug.utils.payments.cfg

class MarketPriceConfig(
        val sku: String,
        val dvCurrency: Long,
        val amount: Long
)
