/*
 * Checks how NotificationChannelsHelper turns a NotificationStrategy into an Android notification
 * channel, using Robolectric's NotificationManager. strategy() builds each case, and create()
 * passes it to the helper with the prefix "main" and reads back the channel whose id is that
 * prefix plus the strategy's type. Both tests share one manager, so a channel stays readable after
 * create() returns. The enabled check looks up that same id, so a strategy that never got a
 * channel counts as disabled.
 */
package drug.vokrug.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.SettingTypes
import drug.vokrug.notifications.push.domain.helpers.NotificationChannelsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Notification channels: one a strategy, named by its localized settings key; chats are loud,
 * others sound only with a default-on sound and a sound file; invisible ones get none; a channel
 * the user switched off (or never made) counts as disabled.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelRulesTest {
    /**
     * The application's notification service; create() and isNotificationChannelIsEnabled both
     * read channels from it.
     */
    private val manager = RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val l10n = object : ILocalisationProvider {
        // Wrapping the key in brackets shows the channel name came through localize: the key
        // "channel_CHAT" becomes the name "[channel_CHAT]".
        override fun localize(key: String) = "[$key]"
        override fun localizePlural(key: String, number: Int) = key
        override fun localizeSex(key: String, male: Boolean) = key
    }

    /**
     * The settings key is "channel_<type>", and the sound preference is "sound_<type>" with
     * [sound] as its default value.
     */
    private fun strategy(type: String, sound: Boolean = false, soundUri: Uri? = null) = NotificationStrategy().apply {
        this.type = type
        this.soundUri = soundUri
        systemSettings = NotificationSystemSettings(
            "channel_$type",
            mapOf(SettingTypes.SOUND_SETTING to PreferenceKey("sound_$type", sound))
        )
    }

    private fun create(strategy: NotificationStrategy): NotificationChannel? {
        // The literal 0xFF00FF00 is a Long because it exceeds Int.MAX_VALUE, so toInt() keeps its
        // low 32 bits as a negative Int.
        NotificationChannelsHelper.createNotificationChannel(manager, l10n, strategy, "main", 0xFF00FF00.toInt())
        // The id is the prefix plus the type, for example "main" and "CHAT" give "mainCHAT"; the
        // result is null when no channel was made.
        return manager.getNotificationChannel("main${strategy.type}")
    }

    @Test
    fun channelImportanceFollowsTheStrategy() {
        val chat = create(strategy(NotificationTypes.CHAT.name))!!
        assertEquals(NotificationManager.IMPORTANCE_HIGH, chat.importance)
        assertEquals("[channel_CHAT]", chat.name)

        val sound = Uri.parse("android.resource://fr.im/raw/notify")
        // Sound on with a URI gives DEFAULT; sound on without a URI, or a URI with sound off,
        // gives LOW.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, create(strategy("GUEST", true, sound))!!.importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, create(strategy("LIKE", true, null))!!.importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, create(strategy("GIFT", false, sound))!!.importance)
    }

    @Test
    fun invisibleAndSwitchedOffChannelsAreDisabled() {
        val invisible = strategy("SILENT").apply { invisibleNotification = true }
        // An invisible strategy makes no channel, so the lookup by id finds nothing.
        assertNull(create(invisible))
        assertFalse(NotificationChannelsHelper.isNotificationChannelIsEnabled(manager, "main", invisible))

        val friends = strategy("FRIEND_REQUEST")
        create(friends)
        assertTrue(NotificationChannelsHelper.isNotificationChannelIsEnabled(manager, "main", friends))
        // the user switches the channel off in the system settings
        manager.getNotificationChannel("mainFRIEND_REQUEST").importance = NotificationManager.IMPORTANCE_NONE
        // Only the importance changed, yet the check now fails, so it goes by the channel's
        // importance as the manager stores it.
        assertFalse(NotificationChannelsHelper.isNotificationChannelIsEnabled(manager, "main", friends))
    }
}
