/*
 * Yandex ad settings whose defaults turn logging and the debug indicator off.
 */
package com.lannetia.ads.domain

data class YandexAdConfig(
    val native: YandexNativeAdConfig = YandexNativeAdConfig(),
    val enableLogging: Boolean = false,
    val enableDebugErrorIndicator: Boolean = false
)
