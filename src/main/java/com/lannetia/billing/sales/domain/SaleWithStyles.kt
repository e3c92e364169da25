/*
 * Bundles a sale with the style and text configs resolved for it.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

data class SaleWithStyles(
    val sale: Sale,
    val saleStyleConfig: SaleStyleConfig,
    val saleTextConfig: SaleTextConfig
)
