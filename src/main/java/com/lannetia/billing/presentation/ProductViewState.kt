/*
 * Carries the display texts and icon ids for one purchase.
 */
package com.lannetia.billing.presentation

import androidx.annotation.AttrRes
import drug.vokrug.billing.IPurchase

/**
 * Optional texts default to empty and resource ids to 0, so callers fill only what applies.
 */
data class ProductViewState(
    val purchase: IPurchase,
    val internalCurrencyIconAttrId: Int,
    val internalCurrencyAmountText: String,
    val oldInternalCurrencyAmountText: String = "",
    val priceText: String,
    val oldPriceText: String = "",
    val internalCurrencyBenefitText: String = "",
    @AttrRes val internalCurrencyBenefitTextAttrColor: Int = 0,
    val antiAocText: String = "",
    val benefitIcon: Int = 0
)
