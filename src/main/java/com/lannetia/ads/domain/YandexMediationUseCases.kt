/*
 * Computes Yandex ad settings from remote-config A/B tests on every property read, with nothing
 * cached. Native settings come from a JSON test entry, and slot ids come from a per-user group,
 * optionally narrowed by the user's sex. slotsIdsAsMap flattens the slot config into zone-keyed
 * strings.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class YandexMediationUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : IYandexMediationUseCases {
    override val nativeAdsConfig: YandexNativeAdConfig
        get() {
            val abTest = configUseCases.getJson(Config.YANDEX_NATIVE_ADS_AB_TEST, YandexNativeAdsAbTest::class.java)
            // A present but disabled test returns default native settings; a missing test also
            // ends in the default through the null-safe chain below.
            if (abTest != null && !abTest.enabled) return YandexNativeAdConfig()

            val userId = userUseCases.currentUserId
            return abTest?.getConfig(userId)?.native ?: YandexNativeAdConfig()
        }

    override val slotsIdsConfig: YandexSlotsIdsConfig
        get() {
            val abTest = configUseCases.getJson(
                Config.YANDEX_SLOTS_IDS_AB_TEST,
                YandexSlotsIdsABTestConfig(false, YandexSlotsIdsConfig())
            )
            val userId = userUseCases.currentUserId
            val sex = userUseCases.getSharedCurrentUser().isMale
            return if (abTest.enabled) {
                val group = Config.YANDEX_SLOTS_IDS_AB_TEST.parseABConfig(YandexSlotsIdsGroupConfig::class.java)?.getConfig(userId)
                // Sex-specific slot ids win, then the group's own slot ids; if both are null, the
                // trailing elvis falls back to abTest.default.
                group?.gender?.getConfig(sex) ?: group?.yandexSlotsIds
            } else {
                abTest.default
            } ?: abTest.default
        }

    override val slotsIdsAsMap: Map<String, String>
        get() {
            val config = slotsIdsConfig
            return mapOf(
                "wall" to config.wall,
                "search" to config.search,
                "events" to config.events,
                "guests" to config.guestNative,
                "mainPage" to config.mainPage
            )
        }
}
