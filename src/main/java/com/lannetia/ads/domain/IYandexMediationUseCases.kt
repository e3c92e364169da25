/*
 * Contract for reading Yandex native ad and slot-id settings.
 */
package com.lannetia.ads.domain

interface IYandexMediationUseCases {
    val nativeAdsConfig: YandexNativeAdConfig
    val slotsIdsConfig: YandexSlotsIdsConfig
    val slotsIdsAsMap: Map<String, String>
}
