/*
 * JSON form of one currency's purchase settings; absent fields default to empty values and
 * validation always returns true.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class CardPurchasesServerConfig(
        val currency: String = "",
        val currencyCode: String = "",
        val pricesList: List<CardPriceServerConfig> = emptyList()
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
