/*
 * Passes subscription request and success streams straight through from the server data source and
 * caches purchase options per subscription id. Purchase notices go to the data source, which
 * republishes them on those streams.
 */
package drug.vokrug.inner.subscription.data

import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository
import drug.vokrug.inner.subscription.domain.SubscriptionRequest
import drug.vokrug.inner.subscription.domain.SubscriptionSuccess
import drug.vokrug.inner.subscription.presentation.PurchaseOption

import io.reactivex.Flowable

import javax.inject.Inject

class InnerSubscriptionRepository @Inject constructor(
        private val serverDataSource: InnerSubscriptionServerDataSource
): IInnerSubscriptionRepository {

    // Cached purchase options per subscription id
    private val buyingOptionsMap = HashMap<Long, List<PurchaseOption>>()

    override fun getSubscriptionRequestFlow(): Flowable<SubscriptionRequest> = serverDataSource.subscriptionRequestFlow

    override fun getSubscriptionSuccessFlow(): Flowable<SubscriptionSuccess> = serverDataSource.subscriptionSuccessFlow

    override fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> {
        // Once a server emission has been stored, later calls skip the server and return the
        // cached list. Calls made before the first emission arrives each go to the server.
        if (buyingOptionsMap.containsKey(subscriptionId)) {
            return Flowable.just(buyingOptionsMap[subscriptionId])
        }
        return serverDataSource.getBuyingOptionsFlow(subscriptionId).doOnNext {
            buyingOptionsMap[subscriptionId] = it
        }
    }

    override fun subscriptionPurchased(subscriptionId: Long, ttl: Long?) {
        serverDataSource.subscriptionPurchased(subscriptionId, ttl)
    }
}
