package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.push.FcmIntentService
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.until
import org.junit.Before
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
 * A push delivered to FcmIntentService: a "SERVER" push (any case) with a srvConfig value is saved
 * in the client's storage, shows no notification, and its addresses are where the client connects
 * next when it has no stored endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class PushDeliveryRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun startServer() {
        // no stored endpoint: the client takes its addresses from the pushed config
        ClientStorage(context).set("system", "endpoint", null)
    }

    @Test
    fun serverConfigPushIsSavedNotShownAndConnectedTo() {
        val config = "{\"address\":[{\"host\":\"127.0.0.1\",\"port\":${server.port}}]}"
        val service = Robolectric.buildService(FcmIntentService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "server", "srvConfig" to config)).build())

        assertEquals(config, ClientStorage(context).get("system", "srvConfig"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        // the Launcher routes on only once it reaches a server: here the pushed address
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, until("the Launcher's next screen", 15) { shadowOf(launcher).peekNextStartedActivity() }.component!!.className)
    }
}
