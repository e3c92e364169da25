/*
 * Contract for billing data. The list of available payment method names can be read, stored or
 * observed as a Flowable. Server requests return a Maybe: one takes two login counters, and the
 * other wraps its boolean outcome in a Result.
 */
package drug.vokrug.billing.domain

import drug.vokrug.billing.data.LeaveWalletRequestParams
import drug.vokrug.billing.data.PaymentMethodsAvailabilityResponse

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Result

interface IBillingRepository {
    fun getAvailableMethods(): List<String>

    fun getAvailableMethodsFlow(): Flowable<List<String>>

    fun storeAvailableMethods(availableMethods: List<String>)

    fun listenPaymentMethodsAvailability(): Flowable<List<String>>

    fun requestPaymentMethodsAvailability(loginCounterAfterInstall: Long, loginCounterAfterUpdate: Long): Maybe<PaymentMethodsAvailabilityResponse>

    fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Maybe<Result<Boolean>>
}
