/*
 * JSON config whose replyEnabled flag defaults to false; validation always passes.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.config.IJsonConfig

data class BroadcastConfig(
    val replyEnabled: Boolean = false
) : IJsonConfig {
    override fun validate(): Boolean = true
}
