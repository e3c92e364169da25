/*
 * Bridges server command 263 to subscription streams. A listener started at construction turns
 * pushed data into SubscriptionRequest events, `getBuyingOptionsFlow` asks the server directly for
 * one id's options, and `subscriptionPurchased` publishes local events. Both streams are
 * BehaviorProcessors, so a new subscriber first gets the latest event. `destroy` stops listening
 * and completes both streams.
 */
package drug.vokrug.inner.subscription.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.inner.subscription.domain.SubscriptionRequest
import drug.vokrug.inner.subscription.domain.SubscriptionSuccess
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.inner.subscription.presentation.PurchaseOption
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class InnerSubscriptionServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
): IDestroyable {
    private val subscriptionRequestProcessor = BehaviorProcessor.create<SubscriptionRequest>()
    val subscriptionRequestFlow: Flowable<SubscriptionRequest> = subscriptionRequestProcessor
    private val subscriptionSuccessProcessor = BehaviorProcessor.create<SubscriptionSuccess>()
    val subscriptionSuccessFlow: Flowable<SubscriptionSuccess> = subscriptionSuccessProcessor

    // 263: subscription request command
    private val subscriptionRequestSubscription: Disposable = serverDataSource
        .listen(263)
        .subscribe { data ->
            val subscriptionId = data[0] as Long
            // Options arrive as a flat array of value pairs
            val purchaseOptions = (data[1] as Array<Long>)
                .toList()
                .chunked(2)
                .map { PurchaseOption(it[0], it[1]) }
            // The third element is optional; when the server sends only two, the request counts as
            // not initial.
            val initialRequest = if (data.size >= 3) data[2] as Boolean else false
            subscriptionRequestProcessor.onNext(SubscriptionRequest(subscriptionId, initialRequest, purchaseOptions))
        }

    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> {
        // A failed request completes without emitting, so the repository caches nothing for that
        // id. Options [7, 99, 30, 299] become PurchaseOption(7, 99) and PurchaseOption(30, 299).
        return serverDataSource
            .request(263, subscriptionId)
            .onErrorComplete()
            .toFlowable()
            .map { data ->
                (data[1] as Array<Long>)
                    .toList()
                    .chunked(2)
                    .map { PurchaseOption(it[0], it[1]) }
            }
    }

    fun subscriptionPurchased(subscriptionId: Long, ttl: Long? = null) {
        // The NONE request is emitted first, so request subscribers see a NONE request with no
        // options before success subscribers get the purchase.
        subscriptionRequestProcessor.onNext(SubscriptionRequest(SubscriptionType.NONE.id, true, emptyList()))
        subscriptionSuccessProcessor.onNext(SubscriptionSuccess(subscriptionId, ttl))
    }

    override fun destroy() {
        subscriptionRequestSubscription.dispose()
        subscriptionRequestProcessor.onComplete()
        subscriptionSuccessProcessor.onComplete()
    }
}
