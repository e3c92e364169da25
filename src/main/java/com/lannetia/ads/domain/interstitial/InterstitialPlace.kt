/*
 * Lists the placements at which an interstitial can be requested.
 */
package com.lannetia.ads.domain.interstitial

enum class InterstitialPlace {
    UNDEFINED,
    ON_START_STREAM,
}
