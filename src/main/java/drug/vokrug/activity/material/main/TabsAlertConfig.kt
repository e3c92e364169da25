/*
 * Configures an alert for a tab, with defaults for every field.
 */
package drug.vokrug.activity.material.main

import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.objects.business.CurrentUserInfo

data class TabsAlertConfig(
        val tab: String = "",
        val text: String = "",
        val regions: RegionConfig = RegionConfig(),
        val version: Int = 0) : IJsonConfig {
    @Suppress("UNUSED")
    fun isEnabled(cui: CurrentUserInfo, currentVersion: Int): Boolean {
        // Both checks must pass. With version 5 and currentVersion 4, only regions decides; a
        // version of 0 fails whenever currentVersion is non-negative.
        return currentVersion < version && regions.isEnabled(cui.regionId, cui.country)
    }

    override fun validate(): Boolean {
        return true
    }
}
