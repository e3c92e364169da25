/*
 * JSON config for device info tracking with default values; validate accepts any values.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.config.IJsonConfig

class KgDeviceInfoConfig(
    val enabled: Boolean = false,
    val eventsCount: Long = 30L,
    val duration: Long = 3000L,
    val delay: Long = 1000L,
) : IJsonConfig {

    override fun validate() = true
}
