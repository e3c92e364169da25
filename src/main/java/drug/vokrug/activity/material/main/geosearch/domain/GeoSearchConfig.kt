/*
 * Geo-search settings loaded as JSON config, with a default for each field. validate accepts any
 * values, and isEnabled defers to the region config for the current user's region.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.objects.business.CurrentUserInfo

data class GeoSearchConfig(
        val regions: RegionConfig = RegionConfig(),
        val adsEnabled: Boolean = true,
        val showDistance: Boolean = true,
        val roundDistance: Boolean = false,
        val bottomAge: Int = 18,
        val topAge: Int = 99,
) : IJsonConfig {
    override fun validate() = true

    fun isEnabled(cui: CurrentUserInfo): Boolean {
        return regions.isEnabled(cui.regionId)
    }
}
