/*
 * Describes an A/B test over slot id groups, with an enabled flag and a default slot id set.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.ABTestConfig

data class YandexSlotsIdsABTestConfig(
        val enabled: Boolean,
        val default: YandexSlotsIdsConfig = YandexSlotsIdsConfig()
) : ABTestConfig<YandexSlotsIdsGroupConfig>()
