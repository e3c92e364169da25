/*
 * Settings for a banner cold-start experiment that is off by default; validate rejects only a
 * negative coldStartPeriod, so zero passes.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealBannerColdStartSegmentationExperimentConfig(
    val enabled: Boolean = false,
    val coldStartPeriod: Long = 10_000L,
    val segmentParameterName: String = "banner_no_price_floor"
): IJsonConfig {
    override fun validate(): Boolean {
        return coldStartPeriod >= 0
    }
}
