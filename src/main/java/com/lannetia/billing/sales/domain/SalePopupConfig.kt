/*
 * Popup settings for sales with default values; validate always returns true, so no field is
 * range-checked.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SalePopupConfig(
    val displayLimit: Long = 2,
    val loginCount: Long = 1,
    val closeTimeSec: Long = 3,
    val afterLoginPeriod: Long = 5000,
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
