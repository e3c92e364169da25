/*
 * Results the general sale flow reports as SalesResult values: success or failure of a payment and
 * of sending statistics, plus loaded sale text.
 */
package com.lannetia.billing.sales.presentation

sealed class GeneralSaleResult: SalesResult() {
    sealed class PaymentResult: GeneralSaleResult() {
        object Success : PaymentResult()
        object Failure : PaymentResult()
    }

    sealed class SendStatResult: GeneralSaleResult() {
        object Success : SendStatResult()
        object Failure : SendStatResult()
    }

    /**
     * Carries the sale title, description and finish date together in one result.
     */
    data class LoadDescriptionResult(
        val title: String,
        val description: String,
        val finishDate: Long
    ) : GeneralSaleResult()
}
