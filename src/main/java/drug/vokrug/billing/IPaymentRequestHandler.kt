/*
 * Callback with one method for success and one for failure.
 */
package drug.vokrug.billing

interface  IPaymentRequestHandler {
    public fun onSuccess()
    public fun onFailed()
}
