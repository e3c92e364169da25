package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationInterface
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push is shown through the strategy that lists its type, on that strategy's channel, with the
 * push's title and text; a push of a type no strategy lists is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val l10n = object : ILocalisationProvider {
        override fun localize(key: String) = key
        override fun localizePlural(key: String, number: Int) = key
        override fun localizeSex(key: String, male: Boolean) = key
    }
    private val errors = mutableListOf<Throwable>()
    private val crashes = object : ICrashConsumer {
        override fun logThrowable(throwable: Throwable) {
            errors.add(throwable)
        }
    }

    private fun face(name: String, vararg pushTypes: String) = NotificationInterface(
        name, NotificationTexts(), NotificationTexts(), android.R.drawable.stat_notify_chat,
        NotificationSystemSettings("channel_$name"), pushInfo = PushInfo(pushTypes.map { PushType(it) })
    )

    @Test
    fun aPushIsShownThroughTheStrategyOfItsType() {
        val notifications = NotificationsUseCasesImpl(context, l10n, crashes, Any::class.java, "main", face("SYSTEM"), 0)
        notifications.initChannels()
        notifications.addNotificationInterface(face("GUEST", "GUEST"))

        notifications.setPushData(mapOf("type" to "SPAM", "title" to "Spam"), 1L, NotificationImageFlows())
        notifications.setPushData(
            mapOf("type" to "GUEST", "title" to "Anna", "text" to "looked at your profile", "userId" to "5", "nick" to "Anna"),
            2L, NotificationImageFlows()
        )

        val shown = shadowOf(manager)
        val deadline = System.currentTimeMillis() + 5000
        while (shown.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(listOf<Throwable>(), errors)
        assertEquals(1, shown.allNotifications.size)
        val notification = shown.allNotifications[0]
        assertEquals("mainGUEST", notification.channelId)
        assertEquals("Anna", notification.extras.getCharSequence("android.title").toString())
    }
}
