/*
 * Holds one native ad config as a group config entry, using YandexNativeAdConfig's defaults when
 * none is given.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.GroupConfig

data class YandexNativeAdsGroupConfig(
    val native: YandexNativeAdConfig = YandexNativeAdConfig()
) : GroupConfig()
