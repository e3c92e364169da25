/*
 * Holds the on/off switch and the hard and soft version ranges that decide when an update prompt
 * appears.
 */
package drug.vokrug.update

import drug.vokrug.config.IJsonConfig

data class UpdateNotifierConfig(
    val enable: Boolean,
    val hardUpdateToVersion: String,
    val hardUpdateSinceVersion: String,
    val softUpdateToVersion: String,
    val softUpdateSinceVersion: String
) : IJsonConfig
{
    override fun validate(): Boolean = true
}
