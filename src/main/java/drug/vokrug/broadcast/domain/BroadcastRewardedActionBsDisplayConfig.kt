/*
 * JSON display config that defaults to no balance check with the rewarded action available;
 * validate always accepts.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.config.IJsonConfig

data class BroadcastRewardedActionBsDisplayConfig(
    val checkCoinsBalance: Boolean = false,
    val rewardedActionAvailable: Boolean = true
) : IJsonConfig {
    override fun validate(): Boolean = true
}
