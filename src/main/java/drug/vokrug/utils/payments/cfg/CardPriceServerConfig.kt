/*
 * JSON form of an sku and cost pair; absent fields default to empty and zero.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class CardPriceServerConfig(
        val sku: String = "",
        val cost: Long = 0
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
