/*
 * Store product description: id, price, currency, texts, type and purchase amount.
 */
package com.lannetia.billing

data class ProductInfo(
    val productId: String,
    val price: Double,
        val type: ProductType,
        val title: String,
        val description: String,
        val currency: String,
        val purchaseAmount: Long
)
