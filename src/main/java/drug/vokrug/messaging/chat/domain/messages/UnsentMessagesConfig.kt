/*
 * Resend-retry settings for unsent messages, loaded as JSON config; validation rejects negative
 * minutes.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.config.IJsonConfig

class UnsentMessagesConfig(
        val retryResendAllowed: Boolean = true,
        val retryResendMinutes: Long = 60
) : IJsonConfig {

    override fun validate(): Boolean {
        return retryResendMinutes >= 0
    }
}
