/*
 * Banner options for the ad SDK, with the cold-start experiment built from its defaults; validate
 * accepts everything and skips the nested config.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealBannerConfig (
    val autoCacheNativeMedia: Boolean = true,
    val smartBanners: Boolean = false,
    val big728x90Banners: Boolean = false,
    val coldStartExperiment: AppodealBannerColdStartSegmentationExperimentConfig
        = AppodealBannerColdStartSegmentationExperimentConfig()
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
