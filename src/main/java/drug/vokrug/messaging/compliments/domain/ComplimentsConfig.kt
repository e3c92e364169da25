/*
 * Feature settings for compliments, read as JSON config. Every field has a default, and validate
 * accepts any values.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.config.IJsonConfig

class ComplimentsConfig(
    val enabled: Boolean = true,
    val hideAfterFirstUse: Boolean = false,
    val freeUseCount: Int = 10,
    val showForFriends: Boolean = true,
    val buyingDialogShowFrequency: Int = 5,
    val freshDialogMessagesCount: Int = 3,
    val showTipCount: Int = 2,
    val showIfPurchasedOnly: Boolean = false,
) : IJsonConfig {
    override fun validate() = true
}
