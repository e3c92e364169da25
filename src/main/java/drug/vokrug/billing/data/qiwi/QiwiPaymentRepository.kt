/*
 * Keeps the latest Qiwi purchase state in a BehaviorProcessor seeded with NOT_STARTED, so each new
 * subscriber to qiwiPurchaseFlow first receives the most recent value pushed through
 * updateQiwiPurchase. requestPurchaseInfo is a separate path: it calls the server data source and
 * never writes into the shared processor, so callers must feed its results back through
 * updateQiwiPurchase if other observers should see them.
 */
package drug.vokrug.billing.data.qiwi

import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class QiwiPaymentRepository @Inject constructor(val serverDataSource: QiwiPaymentServerDataSource) : IQiwiPaymentRepository, IDestroyable {
    private val qiwiPurchaseProcessor = BehaviorProcessor.createDefault(ExternalPurchaseRequest(paymentState = PaymentState.NOT_STARTED))

    override fun updateQiwiPurchase(response: ExternalPurchaseRequest) {
        qiwiPurchaseProcessor.onNext(response)
    }

    override val qiwiPurchaseFlow: BehaviorProcessor<ExternalPurchaseRequest> get() {
        return qiwiPurchaseProcessor
    }

    override fun requestPurchaseInfo(paymentMethodType: String,
                                     cost: Long,
                                     currencyCode: String,
                                     dvCurrencyId: Long,
                                     serviceCode: String?,
                                     purchaseUnique: Long?): Flowable<ExternalPurchaseRequest> {
        // Subscribers always get IN_PROGRESS first, then one SUCCESS or ERROR item; if the server
        // Maybe completes empty, IN_PROGRESS is the only emission.
        return serverDataSource.requestPurchaseInfo(paymentMethodType, cost, currencyCode, dvCurrencyId, serviceCode, purchaseUnique)
                .toFlowable()
                .startWith(ExternalPurchaseRequest(paymentState = PaymentState.IN_PROGRESS))
    }

    override fun destroy() {
        // After completion the processor ignores later onNext calls, so updateQiwiPurchase has no
        // effect once destroy has run.
        qiwiPurchaseProcessor.onComplete()
    }
}
