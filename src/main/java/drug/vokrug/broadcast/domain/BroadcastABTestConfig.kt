/*
 * A/B test settings for broadcasts: an enabled flag plus a default group config.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.config.ABTestConfig

data class BroadcastABTestConfig(
    val enabled: Boolean,
    val default: BroadcastGroupConfig = BroadcastGroupConfig()
) : ABTestConfig<BroadcastGroupConfig>()
