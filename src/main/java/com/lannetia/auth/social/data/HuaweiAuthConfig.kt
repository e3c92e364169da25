/*
 * Huawei login settings: enabled by default only when getDistributionFlavor reports HUAWEI; fields
 * stays empty unless configured.
 */
package com.lannetia.auth.social.data

import drug.vokrug.DistributionFlavor
import drug.vokrug.getDistributionFlavor

class HuaweiAuthConfig(
    enabled: Boolean = getDistributionFlavor("market") == DistributionFlavor.HUAWEI,
    val fields: List<String> = emptyList()
) : AuthItemConfig(enabled)
