/*
 * Config with a lottie TTL in days, defaulting to 42; validate accepts only positive values.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.config.IJsonConfig

data class ResourceLoaderConfig(val lottieTtlDays: Long = 42L) : IJsonConfig {
    override fun validate(): Boolean {
        return lottieTtlDays > 0
    }
}
