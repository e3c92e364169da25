/*
 * Screen state holding the service header info and the list of product entries.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class BillingServiceViewState(
    val serviceInfo: PaymentServiceInfoViewState,
    val products: List<ProductViewState>
) : MviViewState {

}
