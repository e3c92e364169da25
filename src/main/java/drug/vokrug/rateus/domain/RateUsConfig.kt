/*
 * Rate-us settings read as JSON config, with thresholds defaulted; validate accepts the config
 * only when it has at least one item.
 */
package drug.vokrug.rateus.domain

import drug.vokrug.config.IJsonConfig

data class RateUsConfig(
        val loginCount: Int = 10,
        val minIncomeMessageCount: Int = 5,
        val minSendMessageCount: Int = 5,
        val items: List<RateUsConfigItem> = emptyList()): IJsonConfig {
    override fun validate(): Boolean {
        return items.isNotEmpty()
    }
}
