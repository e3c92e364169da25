/*
 * Describes one bank card price entry from JSON: region-keyed purchase settings plus a product
 * list.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardPriceServerConfig(
        val name: String = "yakassa",
        val purchasesToRegion: Map<String, CardPurchasesServerConfig> = emptyMap(),
        val purchaseList: List<BankCardProductServerConfig> = emptyList()
): IJsonConfig {
    /**
     * Always true; no field is checked.
     */
    override fun validate(): Boolean {
        return true
    }
}
