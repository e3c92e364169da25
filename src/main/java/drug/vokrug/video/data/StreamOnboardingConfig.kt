/*
 * Holds the onboarding tip list read from JSON config, and validation always accepts it.
 */
package drug.vokrug.video.data

import drug.vokrug.config.IJsonConfig

data class StreamOnboardingConfig(
        val tips: List<StreamOnboardingTipItemConfig> = listOf()
): IJsonConfig {

    override fun validate(): Boolean = true
}
