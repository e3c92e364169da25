/*
 * Per-group settings for profile interest tags: an enabled flag, a tag limit that defaults to 50,
 * and the regions the group applies to.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

data class ProfileInterestTagsGroupConfig(val enabled: Boolean = false,
                                          val tagsLimit: Int = DEFAULT_TAGS_LIMIT): GroupConfig(), IJsonConfig {

    companion object {
        const val DEFAULT_TAGS_LIMIT: Int = 50
    }

    var regions: RegionConfig = RegionConfig()

    /**
     * Returns true only when the group flag is on and the region config enables this region id.
     */
    fun enabledForRegion(regionId: String): Boolean =
            enabled && regions.isEnabled(regionId)

    override fun validate(): Boolean = true
}
