/*
 * Same fields and defaults as VipSubscriptionsConfig, but a separate JSON config type whose
 * validate always returns true.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipSubscriptionsWithCoinsConfig(
        val defaultSelectedSubscription: String = "vip_month",
        val subscriptionItems: List<VipSubscriptionItemConfig> = emptyList()
) : IJsonConfig {

    override fun validate(): Boolean = true
}
