/*
 * Describes one sale tier: an optional old-price SKU code, a required new-price SKU code, the
 * purchase service, coin, diamond and chip counts, and appearance.
 */
package com.lannetia.billing.sales

import com.lannetia.billing.InAppPurchaseService

data class SaleTierItem(
    val oldPriceSkuCode: String?,
    val newPriceSkuCode: String,
    val purchase: InAppPurchaseService,
    val coinsCount: Long,
    val diamondsCount: Long,
    val chipsCount: Long,
    val appearance: SaleTierAppearance
)
