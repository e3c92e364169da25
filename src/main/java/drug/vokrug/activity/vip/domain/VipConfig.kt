/*
 * JSON config for VIP advantages and subscriptions, where every field has a default.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipConfig(
    val advantages: List<VipAdvantageItemConfig> = emptyList(),
    val delayInMillis: Long = 2000,
    val default: VipSubscriptionsConfig = VipSubscriptionsConfig(),
    val defaultCoins: VipSubscriptionsWithCoinsConfig = VipSubscriptionsWithCoinsConfig(),
    val subscriptionsABTest: VipSubscriptionABTestConfig = VipSubscriptionABTestConfig(false)
) : IJsonConfig {

    /**
     * Always accepts the config and checks no field.
     */
    override fun validate(): Boolean = true
}
