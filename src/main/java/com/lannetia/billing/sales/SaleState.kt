/*
 * Pairs a Sale with an active flag, which is false unless the caller passes true.
 */
package com.lannetia.billing.sales

data class SaleState(
    val sale: Sale,
    val active: Boolean = false
)
