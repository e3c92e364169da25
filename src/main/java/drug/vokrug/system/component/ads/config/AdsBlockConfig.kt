/*
 * Decides whether an ad request may go ahead using two lists of BlockRule. Provider rules are
 * checked first, then zone rules, and the first rule that denies stops the check.
 */
package drug.vokrug.system.component.ads.config

import drug.vokrug.ad.AdHolder
import drug.vokrug.config.IJsonConfig

data class AdsBlockConfig (
        private val disabledProviders: List<BlockRule> = emptyList(),
        private val disabledZones: List<BlockRule> = emptyList()
): IJsonConfig {

    override fun validate() = true

    /**
     * True as soon as any provider rule denies this sdk and provider; an empty list gives false.
     */
    internal fun providerDisabled(sdk: Int, providerName: String): Boolean {
        disabledProviders.forEach {
            if (it.deny(sdk, providerName)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false when a provider rule or a zone rule denies, and true only when none do. With
     * both lists empty, every request is allowed.
     */
    fun requestAllowed(sdk: Int, @AdHolder.AdZone zone: String, provider: String): Boolean {
        if (providerDisabled(sdk, provider)) {
            return false
        }

        disabledZones.forEach {
            if (it.deny(sdk, zone, provider)) {
                return false
            }
        }

        return true
    }
}
