/*
 * Per-group ads mediation settings: a list of provider names, by default only "Internal".
 */
package drug.vokrug.ads.data

import drug.vokrug.config.GroupConfig

data class AdsMediationGroupConfig(
    val availableProviders: List<String> = listOf("Internal")
) : GroupConfig()
