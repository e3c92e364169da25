/*
 * Wraps a list of bank card price entries read from JSON; validation always passes.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardPricesServerConfig(
        val items: List<BankCardPriceServerConfig> = emptyList()
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
