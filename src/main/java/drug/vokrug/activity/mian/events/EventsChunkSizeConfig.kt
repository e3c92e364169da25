/*
 * JSON config for the events chunk size, 50 by default, always valid.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.IJsonConfig

data class EventsChunkSizeConfig(val chunkSize: Long = 50) : IJsonConfig {
    override fun validate(): Boolean = true
}
