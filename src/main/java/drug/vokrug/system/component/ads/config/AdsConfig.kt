/*
 * Gathers ad settings: first indices and frequencies for the profile, wall, events, search and geo
 * search lists, along with login and session limits. It also nests configs for request strategy,
 * age constraint, Appodeal, Yandex, per-zone holder weights and blocking.
 */
package drug.vokrug.system.component.ads.config

import com.lannetia.ads.domain.YandexAdConfig

import drug.vokrug.config.IJsonConfig
import drug.vokrug.system.component.ads.AgeRequestConstraint
import drug.vokrug.system.component.ads.appodeal.AppodealConfig
import drug.vokrug.system.component.ads.pubnative.cfg.HolderWeight
import drug.vokrug.system.component.ads.pubnative.cfg.RequestConfig

/**
 * Every field has a default, so AdsConfig() is complete. zonesHolderWeights alone is nullable, so
 * readers must handle null as well as an empty map.
 */
data class AdsConfig(
        val hideLoginLimit: Int = 5,

        val profileFrequency: Int = 15,

        val wallFirstIndex: Int = 3,
        val wallFrequency: Int = 60,


        val eventsFirstIndex: Int = 3,
        val eventsFrequency: Int = 12,

        val searchFrequency: Int = 15,
        val searchFirstIndex: Int = 2,


        val geoSearchFrequency: Int = 15,
        val geoSearchFirstIndex: Int = 2,

        val profileSessionLimit: Int = 5,

        val profileViewCountBeforePreloadInterstitial: Int = 0,

        val emptyDescriptionReplacement: String = "",

        val requestStrategy: RequestConfig = RequestConfig(),

        val filter: List<String> = emptyList(),

        val ageRequestConstraint: AgeRequestConstraint = AgeRequestConstraint(),

        val appodeal: AppodealConfig = AppodealConfig(),

        val yandex: YandexAdConfig = YandexAdConfig(),

        val zonesHolderWeights: Map<String, List<HolderWeight>>? = mapOf(),

        val block: AdsBlockConfig = AdsBlockConfig()
): IJsonConfig {
    /**
     * Accepts any values, with no range checks on frequencies or indices.
     */
    override fun validate() = true
}
