/*
 * Header state for a payment service: icon attribute id, title and text.
 */
package com.lannetia.billing.presentation

data class PaymentServiceInfoViewState(
    val iconAttrId: Int,
    val title: String,
    val text: String
)
