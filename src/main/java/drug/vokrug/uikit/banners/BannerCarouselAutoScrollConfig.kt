/*
 * JSON config for the carousel auto-scroll delay in milliseconds; every value passes validation.
 */
package drug.vokrug.uikit.banners

import drug.vokrug.config.IJsonConfig

data class BannerCarouselAutoScrollConfig(val bannerAutoScrollDelayMills: Long = 5000): IJsonConfig {
    override fun validate(): Boolean = true
}
