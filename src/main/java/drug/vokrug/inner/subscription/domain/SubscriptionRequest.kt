/*
 * Subscription request event: target id, an initial flag and the purchase options offered.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.inner.subscription.presentation.PurchaseOption

data class SubscriptionRequest(
        val id: Long,
        val initial: Boolean,
        val purchaseOptions: List<PurchaseOption>
)
