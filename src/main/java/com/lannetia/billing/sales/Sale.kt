/*
 * Models one sale with its timing, multiplier, counter, payment methods, currency, per-service
 * tier items in insertion order, and popup kind.
 */
package com.lannetia.billing.sales

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import java.util.LinkedHashMap

data class Sale(
    val id: String,
    val appearanceId: String,
    val finishDate: Long,
    val multiplier: Long = 1L,
    val counter: Long = Long.MAX_VALUE,
    val deeplink: String = "",
    val paymentMethods : List<String>,
    val internalCurrency: InternalCurrency = InternalCurrency.COINS,
    val saleTierPack: LinkedHashMap<InAppPurchaseService, List<SaleTierItem>>  = linkedMapOf(),
    val salePopupType: SalePopupType = SalePopupType.NO_SHOW
) {
    /**
     * Also true for NO_SHOW, the default; only ONLY_TIMER counts as non-tier.
     */
    fun isTierSale() : Boolean = salePopupType != SalePopupType.ONLY_TIMER
}
