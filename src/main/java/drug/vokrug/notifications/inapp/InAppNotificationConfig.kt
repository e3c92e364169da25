/*
 * JSON-backed settings for in-app notifications: an on/off flag and a time-to-live for each model,
 * looked up by the model class's simple name.
 */
package drug.vokrug.notifications.inapp

import drug.vokrug.config.IJsonConfig
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppModel
import kotlin.reflect.KClass

class InAppNotificationConfig(
        val enabled: Boolean = false,
        private val notificationTtl: Map<String, Int> = mapOf(
                (InAppGames::class.simpleName ?: "InAppGames") to 5,
                (InAppBalance::class.simpleName ?: "InAppBalance") to 3
        )
) : IJsonConfig {

    override fun validate(): Boolean  = true

    /**
     * A class that is not listed, or has no simple name, gets 3; for example, InAppGames gives 5
     * by default.
     */
    fun <T : InAppModel> getNotificationTtl(className: KClass<T>): Int = notificationTtl[className.simpleName] ?: 3
}
