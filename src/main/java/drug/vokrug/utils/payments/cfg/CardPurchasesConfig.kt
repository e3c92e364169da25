/*
 * Plain holder of a currency, its code and a list of sku prices.
 */
package drug.vokrug.utils.payments.cfg

class CardPurchasesConfig(
        val currency: String,
        val currencyCode: String,
        val prices: List<CardPriceConfig>
)
