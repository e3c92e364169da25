package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.push.FcmIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push delivered to FcmIntentService: a "SERVER" push (any case) with a srvConfig value is saved
 * in the client's storage and shows no notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushDeliveryRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun serverConfigPushIsSavedAndNotShown() {
        val service = Robolectric.buildService(FcmIntentService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "server", "srvConfig" to "{\"a\":1}")).build())

        assertEquals("{\"a\":1}", ClientStorage(context).get("system", "srvConfig"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
