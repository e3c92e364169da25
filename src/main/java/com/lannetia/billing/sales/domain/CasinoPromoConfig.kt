/*
 * Casino promo settings with defaults for every field; validate always returns true, so any
 * instance passes.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

data class CasinoPromoConfig(
    val displayDelayMills: Long = 1000,
    val displayTimesCount: Long = 3,
    val promoGameId: String = "15",
    val displayEnterBonusChips: Boolean = false
) : IJsonConfig {
    override fun validate(): Boolean = true
}
