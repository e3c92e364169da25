/*
 * Declares the QIWI purchase repository: a BehaviorProcessor of external purchase requests, a
 * method that takes a new request, and a purchase-info request built from the payment method,
 * cost, currencies and optional service details.
 */
package drug.vokrug.billing.domain.qiwi

import drug.vokrug.billing.data.ExternalPurchaseRequest

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

interface IQiwiPaymentRepository {

    val qiwiPurchaseFlow: BehaviorProcessor<ExternalPurchaseRequest>

    fun updateQiwiPurchase(response: ExternalPurchaseRequest)

    fun requestPurchaseInfo(
            paymentMethodType: String,
            cost: Long,
            currencyCode: String,
            dvCurrencyId: Long,
            serviceCode: String? = null,
            purchaseUnique: Long? = null
    ): Flowable<ExternalPurchaseRequest>
}
