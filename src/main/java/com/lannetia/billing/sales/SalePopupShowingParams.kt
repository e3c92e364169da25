/*
 * Tells whether a given sale's popup should show, and which type.
 */
package com.lannetia.billing.sales

data class SalePopupShowingParams(
    val saleId : String,
    val needShow : Boolean,
    val popupType: SalePopupType
)
