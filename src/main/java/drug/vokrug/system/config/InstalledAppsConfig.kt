/*
 * Holds configured app strings; the feature counts as enabled only when the array is non-empty.
 */
package drug.vokrug.system.config

import drug.vokrug.config.IJsonConfig

data class InstalledAppsConfig(
    val apps: Array<String> = emptyArray()
): IJsonConfig {

    fun enabled(): Boolean {
        return apps.isNotEmpty()
    }

    override fun validate(): Boolean {
        return true
    }
}
