/*
 * JSON form of a bank card product; absent fields become an empty sku and zeros.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.config.IJsonConfig

data class BankCardProductServerConfig(
        val sku: String = "",
        val amount: Long = 0,
        val dvCurrency: Long = 0
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
