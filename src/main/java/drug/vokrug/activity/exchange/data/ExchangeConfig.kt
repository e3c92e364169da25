/*
 * Holds exchange settings parsed from JSON config, including coin and diamond limit lists;
 * validation accepts every instance.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.config.IJsonConfig

data class ExchangeConfig(
    val enable: Boolean,
    val coinsLimits: List<Long>,
    val diamondsLimits: List<Long>,
    val minWithdrawal: Long,
    val rewardEnabled: Boolean
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
