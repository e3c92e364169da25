package drug.vokrug.image

import drug.vokrug.config.IJsonConfig

/**
 * Config.IMAGE_COMPRESSION: how photos are compressed before upload, per destination; a missing
 * destination leaves the callers' defaults in force.
 */
data class ImageCompressorConfig(
    val profile: Compression? = null,
    val message: Compression? = null,
    val event: Compression? = null
) : IJsonConfig {

    data class Compression(val quality: Int = 100, val width: Int = 720, val height: Int = 720)

    override fun validate(): Boolean = true
}
