/*
 * Currency settings read as a JSON config, holding diamond regions and currency info keyed by
 * string. validate always returns true, so no instance is rejected.
 */
package drug.vokrug.billing.domain

import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

data class CurrencyConfig(
    val diamondsRegions: RegionConfig,
    val currencies: Map<String, CurrencyInfo>
) : IJsonConfig {
    override fun validate() = true
}
