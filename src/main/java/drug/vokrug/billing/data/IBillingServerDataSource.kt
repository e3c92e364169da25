/*
 * Abstracts the billing server calls: a stream of pushed payment-method lists, an availability
 * request taking two login counters, and a leave-wallet request.
 */
package drug.vokrug.billing.data

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Result

interface IBillingServerDataSource {
    fun listenPaymentMethodsAvailability(): Flowable<List<String>>

    fun requestPaymentMethodsAvailability(loginCounterAfterInstall: Long, loginCounterAfterUpdate: Long): Maybe<PaymentMethodsAvailabilityResponse>

    fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Maybe<Result<Boolean>>
}
