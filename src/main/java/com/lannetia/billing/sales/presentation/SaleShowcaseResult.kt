/*
 * Results of the sale showcase flow: either the loaded offer parameters or a load failure, and the
 * SKU of a chosen offer.
 */
package com.lannetia.billing.sales.presentation

import com.lannetia.billing.sales.SaleShowcaseParams

sealed class SaleShowcaseResult : SalesResult() {
    sealed class LoadSaleOffersResult : SaleShowcaseResult() {
        data class Success(val saleShowcaseParams: List<SaleShowcaseParams>) : LoadSaleOffersResult()
        object Failure : LoadSaleOffersResult()
    }

    data class SelectOfferResult(val sku: String) : SaleShowcaseResult()
}
