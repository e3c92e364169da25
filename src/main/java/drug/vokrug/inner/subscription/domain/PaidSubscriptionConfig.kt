/*
 * JSON config for paid-account subscriptions; validation accepts every parsed value.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.config.IJsonConfig

data class PaidSubscriptionConfig(val supportEnabled: Boolean) : IJsonConfig {
    override fun validate(): Boolean = true
}
