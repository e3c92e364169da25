/*
 * Pairs a slot id set for one test group with an optional per-gender variant, which is null unless
 * supplied.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.GenderConfig
import drug.vokrug.config.GroupConfig

data class YandexSlotsIdsGroupConfig(
        val yandexSlotsIds: YandexSlotsIdsConfig = YandexSlotsIdsConfig(),
        val gender: GenderConfig<YandexSlotsIdsConfig>? = null
) : GroupConfig()
