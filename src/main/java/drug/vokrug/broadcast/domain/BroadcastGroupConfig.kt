/*
 * Per-group A/B settings wrapping a BroadcastConfig that falls back to its defaults.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.config.GroupConfig

data class BroadcastGroupConfig(
    val broadcastConfig: BroadcastConfig = BroadcastConfig()
) : GroupConfig()
