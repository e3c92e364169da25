/*
 * Domain facade over the subscription repository and config. It exposes the repository's request
 * and success streams, narrows them to one subscription id, and forwards purchase records and
 * buying-option lookups. It also reads the support flag from the paid-account subscription JSON
 * config.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.inner.subscription.presentation.PurchaseOption

import io.reactivex.Flowable

import javax.inject.Inject

class InnerSubscriptionUseCases @Inject constructor(private val innerSubscriptionRepository: IInnerSubscriptionRepository,
                                                    private val configUseCases: IConfigUseCases) {

    /**
     * Both streams are fetched once at construction and shared by every per-id filter below.
     */
    val subscriptionRequestFlow = innerSubscriptionRepository.getSubscriptionRequestFlow()
    private val subscriptionSuccessFlow = innerSubscriptionRepository.getSubscriptionSuccessFlow()

    fun getSubscriptionRequestFlowById(subscriptionId: Long): Flowable<SubscriptionRequest> = subscriptionRequestFlow
            .filter { it.id == subscriptionId }

    fun getSubscriptionSuccessFlowById(subscriptionId: Long): Flowable<SubscriptionSuccess> = subscriptionSuccessFlow
            .filter { it.id == subscriptionId }

    /**
     * ttl defaults to null, so callers without one can omit it.
     */
    fun subscriptionPurchased(subscriptionId: Long, ttl: Long? = null) {
        innerSubscriptionRepository.subscriptionPurchased(subscriptionId, ttl)
    }

    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> = innerSubscriptionRepository
            .getBuyingOptionsFlow(subscriptionId)

    fun supportAvaliableFlow(): Flowable<Boolean> = configUseCases
            .getJsonFlow(Config.PAID_ACCOUNT_SUBSCRIPTION, PaidSubscriptionConfig::class.java)
            .map { it.supportEnabled }
}
