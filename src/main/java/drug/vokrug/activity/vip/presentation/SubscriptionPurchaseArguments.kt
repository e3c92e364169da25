/*
 * Data needed to launch a subscription purchase: stat source and subscription code.
 */
package drug.vokrug.activity.vip.presentation

data class SubscriptionPurchaseArguments(
    val statSource: String,
    val subscriptionCode: String
)
