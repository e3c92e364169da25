/*
 * Maps billing traffic onto the generic server data source. Payment-method availability is both
 * listened for and requested under PAYMENT_METHODS_AVAILABILITY_COMMAND, and leaving the wallet is
 * requested under LEAVE_WALLET_COMMAND with the currency code.
 */
package drug.vokrug.billing.data

import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.Result

class BillingServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource
) : IBillingServerDataSource {

    companion object {
        /** Answer and push: the codes of the payment methods available to the user. */
        const val PAYMENT_METHODS_AVAILABILITY_COMMAND = 296
        const val LEAVE_WALLET_COMMAND = 298
    }

    override fun listenPaymentMethodsAvailability(): Flowable<List<String>> =
        serverDataSource.listen(PAYMENT_METHODS_AVAILABILITY_COMMAND).map { parseMethods(it) }

    /**
     * onErrorReturn sits after map, so transport errors and parse exceptions alike become an ERROR
     * response instead of an error signal.
     */
    override fun requestPaymentMethodsAvailability(loginCounterAfterInstall: Long, loginCounterAfterUpdate: Long): Maybe<PaymentMethodsAvailabilityResponse> =
        serverDataSource
            .request(PAYMENT_METHODS_AVAILABILITY_COMMAND, loginCounterAfterInstall, loginCounterAfterUpdate)
            .map { PaymentMethodsAvailabilityResponse(AnswerType.SUCCESS, parseMethods(it)) }
            .onErrorReturn { PaymentMethodsAvailabilityResponse(AnswerType.ERROR) }

    /**
     * Yields success(true) only when the answer is non-empty and its first element equals true, so
     * an empty answer gives success(false). Errors become Result.failure carrying the exception.
     */
    override fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams): Maybe<Result<Boolean>> =
        serverDataSource
            .request(LEAVE_WALLET_COMMAND, params.currency.code)
            .map { Result.success(it.isNotEmpty() && it[0] == true) }
            .onErrorReturn { Result.failure(it) }

    /**
     * Expects data[0] to be a String array. An empty answer throws an index exception and another
     * type throws ClassCastException, which ends the listen flow with an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseMethods(data: Array<Any>): List<String> = (data[0] as Array<String>).toList()
}
