/*
 * Native ad settings, defaulting to no buffer limits and preloading only search.
 */
package com.lannetia.ads.domain

data class YandexNativeAdConfig(
    val bufferConstraint: Map<String, Int> = emptyMap(),
    val preloadZones: List<String> = listOf("search")
)
