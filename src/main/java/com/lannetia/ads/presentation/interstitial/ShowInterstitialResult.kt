package com.lannetia.ads.presentation.interstitial

/**
 * Each value carries an explicit id, so ids do not depend on declaration order.
 */
enum class ShowInterstitialResult(val id: Int) {
    AD_OPEN(0),
    AD_DISMISSED(1), // реклама просмотрена, но не открыта (показан крестик)
    ERROR(2),
    UNDEFINED(3)
}
