/*
 * Display data for one showcase offer: Int image values, old and new amount and price strings,
 * bonus and benefit text, SKU, selection flag and tier appearance.
 */
package com.lannetia.billing.sales.presentation

import com.lannetia.billing.sales.SaleTierAppearance

data class ShowcaseItemViewState(
    val bigCurrencyImage: Int,
    val smallCurrencyImage: Int,
    val oldAmount: String,
    val amount: String,
    val oldPrice: String,
    val newPrice: String,
    val bonus: String,
    val sku: String,
    val isSelected: Boolean,
    val tierAppearance: SaleTierAppearance,
    val benefit: String,
    val benefitTextColor: Int,
    val benefitCurrencyImage: Int
)
