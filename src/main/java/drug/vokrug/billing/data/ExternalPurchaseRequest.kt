package drug.vokrug.billing.data

import drug.vokrug.billing.domain.PaymentState

/**
 * The server's answer to an external (web) payment request: the invoice status, how the payment is
 * confirmed and the page the user pays on; paymentState tells where the payment stands.
 */
data class ExternalPurchaseRequest(
    val status: Long = 0L,
    val confirmationType: Long = 0L,
    val redirectUrl: String = "",
    val paymentState: PaymentState = PaymentState.NOT_STARTED
)
