package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.system.push.FcmIntentService
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Notifications from the program's start: once the Launcher has reached the stand-in (and raised the
 * common notification channels), a push delivered to FcmIntentService shows on its type's channel,
 * and tapping it goes through NotificationActionsReceiver to the app's screen for the push's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Test
    fun aPushShowsANotificationThatOpensTheApp() {
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, until("the Launcher's next screen") { shadowOf(launcher).nextStartedActivity }.component!!.className)

        Robolectric.buildService(FcmIntentService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").setData(mapOf("type" to "NOTIFIER", "userId" to "5", "nick" to "Anna", "title" to "Anna", "text" to "is near")).build()
        )
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = until("the notification") { manager.allNotifications.firstOrNull() }
        assertTrue(shown.channelId.endsWith("NOTIFIER"))
        assertEquals("Anna", shown.extras.getCharSequence("android.title").toString())

        shown.contentIntent.send()
        val opened = until("the screen the notification opens") { shadowOf(context).nextStartedActivity }
        // the app is in the foreground, so the main screen opens, on the sender's profile
        assertEquals(MaterialMainActivity::class.java.name, opened.component!!.className)
        assertEquals("frim://profile?user_id=5", opened.data.toString())
    }
}
