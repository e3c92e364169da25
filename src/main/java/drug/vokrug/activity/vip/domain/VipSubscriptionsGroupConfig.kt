/*
 * Pairs a VIP subscriptions config with a region config as one config group.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.RegionConfig

data class VipSubscriptionsGroupConfig(
        val subscriptions: VipSubscriptionsConfig,
        val regions: RegionConfig
) : GroupConfig()
