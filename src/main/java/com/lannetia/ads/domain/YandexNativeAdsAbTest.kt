/*
 * A/B test entry for native ads; enabled defaults to true when absent.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.ABTestConfig

data class YandexNativeAdsAbTest(val enabled: Boolean = true): ABTestConfig<YandexNativeAdsGroupConfig>()
