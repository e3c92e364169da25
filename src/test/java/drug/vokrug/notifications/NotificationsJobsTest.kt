package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.valtavik.api.CasinoPushService
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.system.push.FcmIntentService
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.backTo
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /** A casino push's notification opens the main screen, which starts the games once: back from them, the user stays on it. */
    @Test
    fun aCasinoPushOpensTheGamesOnce() {
        Robolectric.buildService(FcmIntentService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").setData(mapOf("necessary_token" to "i-am-retargeting", "push_id" to "7", "title" to "Casino", "text" to "Play")).build()
        )
        Robolectric.buildService(CasinoPushService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until("the notification") { manager.allNotifications.firstOrNull() }.contentIntent.send()
        val main = signedInMainScreen(server, launch = until("the screen the notification opens") { shadowOf(context).nextStartedActivityForResult?.intent })
        val games = nextStartedActivity(main)
        assertEquals(GamesActivity::class.java.name, games.component!!.className)
        backTo(main, Robolectric.buildActivity(GamesActivity::class.java, games).setup().get())
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }
}
