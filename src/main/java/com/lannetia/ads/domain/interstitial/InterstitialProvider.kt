/*
 * Lists the ad networks an interstitial can come from.
 */
package com.lannetia.ads.domain.interstitial

enum class InterstitialProvider {
    UNDEFINED,
    YANDEX,
}
