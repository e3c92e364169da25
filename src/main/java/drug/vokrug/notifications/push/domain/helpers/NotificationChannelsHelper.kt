/*
 * Creates Android notification channels from a notification strategy and checks whether such a
 * channel is still enabled. Both methods build the channel id by appending the strategy type to
 * the given channelId, so the check finds only channels created with the same pair. Below Oreo,
 * channels do not exist: creation does nothing and the check reports true.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.os.Build

import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.SettingTypes

class NotificationChannelsHelper {
    companion object {
        @JvmStatic
        fun createNotificationChannel(manager: NotificationManager, localisationProvider: ILocalisationProvider, strategy: NotificationStrategy, channelId: String, ledColor: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Invisible notifications get no channel, so on Oreo and later
                // isNotificationChannelIsEnabled reports false for them.
                if (strategy.invisibleNotification) {
                    return
                }
                val soundUri = strategy.soundUri
                // For example, channelId "base" with type "CHAT" gives "baseCHAT". This must match
                // the id rebuilt in isNotificationChannelIsEnabled.
                val id = "$channelId${strategy.type}"
                val name = localisationProvider.localize(strategy.systemSettings.channelSettingsLocalizationKey)
                // Chat types always get high importance. Default importance needs both sound on by
                // default and a non-null sound URI. Anything else is low.
                val importance = when {
                    strategy.type == NotificationTypes.CHAT.name || strategy.type == NotificationTypes.CHAT_TO_TOP.name -> NotificationManager.IMPORTANCE_HIGH
                    strategy.systemSettings.preferenceKeys[SettingTypes.SOUND_SETTING]?.defaultValue == true && soundUri != null -> NotificationManager.IMPORTANCE_DEFAULT
                    else -> NotificationManager.IMPORTANCE_LOW
                }
                val channel = NotificationChannel(id, name, importance)
                if (soundUri != null) {
                    channel.setSound(soundUri, AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                }
                channel.enableLights(strategy.led)
                // Vibration is switched on only when the vibration setting defaults to true;
                // otherwise the channel keeps the platform default.
                if (strategy.systemSettings.preferenceKeys[SettingTypes.VIBRATION_SETTING]?.defaultValue == true) {
                    channel.enableVibration(true)
                    channel.vibrationPattern = longArrayOf(50, 50, 50 ,50)
                }
                channel.lightColor = ledColor
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                // Once a channel exists, the system keeps the user's choices, so later changes to
                // sound, lights or vibration here do not reach channels already created.
                manager.createNotificationChannel(channel)
            }
        }

        @JvmStatic
        fun isNotificationChannelIsEnabled(manager: NotificationManager, channelId: String, strategy: NotificationStrategy): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel that was never created counts as disabled
                val channel = manager.getNotificationChannel("$channelId${strategy.type}") ?: return false
                // IMPORTANCE_NONE means the user turned this channel off.
                channel.importance != NotificationManager.IMPORTANCE_NONE
            } else {
                true
            }
        }
    }
}
