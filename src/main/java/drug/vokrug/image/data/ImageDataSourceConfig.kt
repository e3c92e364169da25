/*
 * JSON config with retry and parallelism defaults; validate always accepts it.
 */
package drug.vokrug.image.data

import drug.vokrug.config.IJsonConfig

data class ImageDataSourceConfig(
    val retryCount: Int = 3,
    val parallelExecutions: Int = 10
) : IJsonConfig {

    override fun validate(): Boolean = true
}
