/*
 * Market billing config whose product lists and subscription map start empty and are mutated in
 * place.
 */
package drug.vokrug.utils.payments.cfg

open class MarketBillingItem(enabled: Boolean = false,
                        name: String
) : AbsBillingConfig(enabled, name){
    val allProducts = mutableListOf<MarketPriceConfig>()
    val walletProducts = mutableListOf<String>()
    val purchaseProducts = mutableListOf<String>()
    /**
     * Iterates in insertion order.
     */
    val subscriptions = linkedMapOf<String, String>()
}
