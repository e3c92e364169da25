/*
 * Holds the JSON-configured settings for the Google billing client: reconnect behaviour, how often
 * and how many times billing availability is polled, and retries of consume calls, each with a
 * default value.
 */
package drug.vokrug.billing.domain.google

import drug.vokrug.config.IJsonConfig

data class GoogleBillingClientConfig(
        val reconnectEnabled: Boolean = false,
        val reconnectDelay: Long = 1000 * 5,
        val inMainThread: Boolean = true,
        val reconnectMaxCount: Int = 3,
        val requestIsBillingAvailableMaxCount: Long = 3L,
        val requestIsBillingAvailableDelay: Long = 1000L,
        val retryConsumeSubscriptionEnabled: Boolean = false,
        val retryConsumeConsumableProductEnabled: Boolean = false,
        val retryConsumeAttemptCount: Int = 3,
        val retryConsumeAttemptDelay: Long = 1000L
) : IJsonConfig {

    /**
     * Always returns true, so any parsed instance is accepted whatever its field values.
     */
    override fun validate(): Boolean = true
}
