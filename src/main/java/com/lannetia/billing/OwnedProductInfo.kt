/*
 * Owned purchase: receipt and signature, with token, type and acknowledgement defaulting to empty,
 * NON_CONSUMABLE and false.
 */
package com.lannetia.billing

data class OwnedProductInfo(
        val receipt: String,
        val signature: String,
    val purchaseToken: String = "",
    val type: ProductType = ProductType.NON_CONSUMABLE,
    val isAcknowledged: Boolean = false
)
