/*
 * Parsed JSON config listing VIP subscription items and which one starts selected; validation
 * accepts every value.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipSubscriptionsConfig(
        val defaultSelectedSubscription: String = "vip_month",
        val subscriptionItems: List<VipSubscriptionItemConfig> = emptyList()
) : IJsonConfig {

    override fun validate(): Boolean = true
}
