/*
 * Decides whether an ad should be blocked, denying only when the SDK, the provider and, for zone
 * checks, the zone all appear in the rule's lists.
 */
package drug.vokrug.system.component.ads.config

import drug.vokrug.ad.AdHolder

class BlockRule {

    lateinit var sdkList: List<Int>

    lateinit var providers: List<String>

    var zones: List<String>? = emptyList()

    fun deny(sdk: Int, provider: String) = sdkList.contains(sdk) && providers.contains(provider)

    fun deny(sdk: Int, @AdHolder.AdZone zone: String, provider: String): Boolean {
        // A null zone list makes the rule unusable for zone checks, while the default empty list
        // denies nothing.
        if (zones == null) {
            throw IllegalArgumentException("Wrong rule type")
        }

        return sdkList.contains(sdk) && zones?.contains(zone) ?: false && providers.contains(provider)
    }
}
