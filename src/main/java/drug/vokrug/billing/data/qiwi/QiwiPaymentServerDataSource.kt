/*
 * Sends the external payment command to the server and maps its raw reply into an
 * ExternalPurchaseRequest with SUCCESS state. Any failure, from the request or from reading the
 * reply, becomes an ERROR item instead of an error signal.
 */
package drug.vokrug.billing.data.qiwi

import com.ralvilin.util.CollectionWrapper
import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject

class QiwiPaymentServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) {

    companion object {
        const val EXTERNAL_PAYMENT_COMMAND = 295
    }

    fun requestPurchaseInfo(paymentMethodType: String,
                            cost: Long,
                            currencyCode: String,
                            dvCurrencyId: Long,
                            serviceCode: String?,
                            purchaseUnique: Long?): Maybe<ExternalPurchaseRequest> {
        // The pair is sent only when both values are present; for example, serviceCode "x" with
        // purchaseUnique null sends an empty array, dropping both.
        val wrappers = if (serviceCode != null && purchaseUnique != null) {
            val      wrapper = CollectionWrapper()
            wrapper.add(serviceCode)
            wrapper.add(purchaseUnique)

            arrayOf(wrapper)
        } else {
            arrayOf()
        }

        // Arguments are positional for command 295, so reordering them changes what the server
        // receives.
        return serverDataSource.request(EXTERNAL_PAYMENT_COMMAND, null, null, paymentMethodType, currencyCode, cost,
                        wrappers, dvCurrencyId)
                .map { rawData ->
                    val bankInvoice_status = rawData[0] as Long
                    // The reply is read by index: 0 status, 1 confirmation type, 2 redirect URL. A
                    // shorter array or other types throws inside map, which onErrorReturn turns
                    // into ERROR.
                    val confirmationType = rawData[1] as Long
                    val redirectURL = rawData[2] as String

                    ExternalPurchaseRequest(bankInvoice_status, confirmationType, redirectURL, PaymentState.SUCCESS)
                }
                .onErrorReturn { ExternalPurchaseRequest(paymentState = PaymentState.ERROR) }
    }
}
