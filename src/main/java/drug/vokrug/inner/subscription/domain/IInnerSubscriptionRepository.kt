/*
 * Contract for a source that streams subscription requests, success events and per-subscription
 * buying options, and records completed purchases.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.inner.subscription.presentation.PurchaseOption

import io.reactivex.Flowable

interface IInnerSubscriptionRepository {
    fun getSubscriptionRequestFlow(): Flowable<SubscriptionRequest>
    fun getSubscriptionSuccessFlow(): Flowable<SubscriptionSuccess>
    fun subscriptionPurchased(subscriptionId: Long, ttl: Long?)
    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>>
}
