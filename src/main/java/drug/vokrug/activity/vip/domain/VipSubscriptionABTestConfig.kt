/*
 * A/B test config of subscription groups, which VipConfig defaults to disabled.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.ABTestConfig

data class VipSubscriptionABTestConfig(
    val enabled: Boolean
) : ABTestConfig<VipSubscriptionsGroupConfig>()
