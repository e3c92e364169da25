/*
 * A/B test config for friendship events, enabled by default with default settings.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.ABTestConfig

class FriendshipEventABTestConfig(
    val enabled: Boolean = true,
    val `default`: FriendshipEventConfig = FriendshipEventConfig()
) : ABTestConfig<FriendshipEventConfig>()
