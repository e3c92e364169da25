/*
 * Wraps the list of payment service states as one billing state.
 */
package drug.vokrug.billing

data class BillingState(val services: List<PaymentServiceState>)
