/*
 * Successful subscription event for an id; ttl is optional, defaulting to null.
 */
package drug.vokrug.inner.subscription.domain

data class SubscriptionSuccess(
        val id: Long,
        val ttl: Long? = null
)
