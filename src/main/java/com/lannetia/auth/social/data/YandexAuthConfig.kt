/*
 * Yandex login settings: enabled by default only when getDistributionFlavor reports DIRECT; scope
 * is empty and logging off unless configured.
 */
package com.lannetia.auth.social.data

import drug.vokrug.DistributionFlavor
import drug.vokrug.getDistributionFlavor

class YandexAuthConfig(
    enabled: Boolean = getDistributionFlavor("market") == DistributionFlavor.DIRECT,
    val scope: List<String> = emptyList(),
    val loggingEnabled: Boolean = false
) : AuthItemConfig(enabled)
