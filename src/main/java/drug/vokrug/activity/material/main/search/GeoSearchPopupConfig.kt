/*
 * Holds the JSON settings for the geo search popup: disabled and version 1 by default, and
 * validate always accepts them.
 */
package drug.vokrug.activity.material.main.search

import drug.vokrug.config.IJsonConfig

class GeoSearchPopupConfig (
    val enabled: Boolean = false,
    val version: Int = 1
) : IJsonConfig {
    
    override fun validate(): Boolean = true
}
