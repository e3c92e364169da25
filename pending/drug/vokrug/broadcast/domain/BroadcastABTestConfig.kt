package drug.vokrug.broadcast.domain

import drug.vokrug.config.ABTestConfig

/**
 * With no group config given, the default has replies disabled.
 */
data class BroadcastABTestConfig(
    override val enabled: Boolean,
    override val default: BroadcastGroupConfig = BroadcastGroupConfig()
) : ABTestConfig<BroadcastGroupConfig>()
