/*
 * Paid rating settings read as a JSON config, with defaults for every field.
 */
package drug.vokrug.activity.rating

import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

data class PaidRatingConfig(val regions: RegionConfig? = RegionConfig(),
                            val vipScoreMultiplier: Int = 2,
                            val ratingPurchaseScore: Int = 7,
                            val highlightMenu: Boolean = false) : IJsonConfig {

    /**
     * A missing region config, or a VIP multiplier of zero or below, makes the config invalid.
     */
    override fun validate(): Boolean {
        return regions != null && vipScoreMultiplier > 0
    }
}
