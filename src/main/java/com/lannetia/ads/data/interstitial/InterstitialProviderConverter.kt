/*
 * Maps a server provider id to InterstitialProvider: 1 is YANDEX, and any other id or null is
 * UNDEFINED.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialProvider

object InterstitialProviderConverter {

    fun toProvider(providerId: Long?): InterstitialProvider {
        return when(providerId) {
            1L -> InterstitialProvider.YANDEX
            else -> InterstitialProvider.UNDEFINED
        }
    }
}
