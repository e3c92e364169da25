/*
 * JSON push config; it validates unless legacy mode is on and the sender id is blank.
 */
package drug.vokrug.system.push

import drug.vokrug.config.IJsonConfig

@Suppress("PropertyName")
data class PushServiceConfig(
        val gcmSenderId: String = "GCM_SENDER_ID_PLACEHOLDER",
        val legacyEnabled: Boolean = true
) : IJsonConfig {

    override fun validate(): Boolean {
        return !legacyEnabled || gcmSenderId.isNotBlank()
    }
}
