/*
 * Drives NotificationsUseCasesImpl with plain push data maps and reads the result from
 * Robolectric's shadow NotificationManager. The first test sends a push of a type no interface
 * lists and one that the GUEST interface lists, then polls until something shows. It expects
 * exactly one notification, on the channel "main" plus the type. Reported throwables go into
 * errors through the ICrashConsumer and must stay empty. The avatar tests point the first entry of
 * AppProfile.HOSTS at a local port for the length of one RxJava subscription, restore it
 * afterwards, and check that the avatar stream ends with no image.
 */
package drug.vokrug.notifications

import android.app.NotificationManager
import android.content.Context
import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.AppProfile
import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationInterface
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushType
import drug.vokrug.system.component.notification.notifications.domain.NotificationAvatarAccessHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A push is shown through the strategy that lists its type, on that strategy's channel, with the
 * push's title and text; a push of a type no strategy lists is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * An identity localize, so titles and texts reach the notification exactly as pushed.
     */
    private val l10n = object : ILocalisationProvider {
        override fun localize(key: String) = key
        override fun localizePlural(key: String, number: Int) = key
        override fun localizeSex(key: String, male: Boolean) = key
    }
    /**
     * Filled only by crashes.logThrowable; the first test expects it to stay empty.
     */
    private val errors = mutableListOf<Throwable>()
    private val crashes = object : ICrashConsumer {
        override fun logThrowable(throwable: Throwable) {
            errors.add(throwable)
        }
    }

    /**
     * An interface named [name] whose PushInfo lists [pushTypes]; face("SYSTEM") lists none.
     */
    private fun face(name: String, vararg pushTypes: String) = NotificationInterface(
        name, NotificationTexts(), NotificationTexts(), android.R.drawable.stat_notify_chat,
        NotificationSystemSettings("channel_$name"), pushInfo = PushInfo(pushTypes.map { PushType(it) })
    )

    @Test
    fun aPushIsShownThroughTheStrategyOfItsType() {
        // "main" is the channel-id prefix, as the expected id "mainGUEST" shows.
        val notifications = NotificationsUseCasesImpl(context, l10n, crashes, Any::class.java, "main", face("SYSTEM"), 0)
        notifications.initChannels()
        // The GUEST interface is added after initChannels, and its push still lands on
        // "mainGUEST".
        notifications.addNotificationInterface(face("GUEST", "GUEST"))

        // No interface lists "SPAM", so this push must yield nothing; the count of one checks
        // that.
        notifications.setPushData(mapOf("type" to "SPAM", "title" to "Spam"), 1L, NotificationImageFlows())
        notifications.setPushData(
            mapOf("type" to "GUEST", "title" to "Anna", "text" to "looked at your profile", "userId" to "5", "nick" to "Anna"),
            2L, NotificationImageFlows()
        )

        val shown = shadowOf(manager)
        // Showing is asynchronous: poll every 20 ms for up to 5 s, and stop at the first
        // notification.
        val deadline = System.currentTimeMillis() + 5000
        while (shown.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // Checked before the count, so a logged throwable is what the failure reports.
        assertEquals(listOf<Throwable>(), errors)
        assertEquals(1, shown.allNotifications.size)
        val notification = shown.allNotifications[0]
        assertEquals("mainGUEST", notification.channelId)
        assertEquals("Anna", notification.extras.getCharSequence("android.title").toString())
    }

    /** A push's avatar while the app is offline, for a photo the server doesn't have: the placeholder, then no image, and the end. */
    @Test
    fun anOfflineAvatarTheServerLacksEndsWithNoImage() {
        val server = StandInServer().apply { start("127.0.0.1", 0) }
        try {
            assertEquals(listOf(true, false), offlineAvatarStates(server.port))
        } finally {
            server.stop()
        }
    }

    /** The same while the server hangs up on every link (the client gives up on its handshake after 30 s). */
    @Test
    fun anOfflineAvatarEndsWithNoImageWhenTheServerHangsUp() {
        // Port 0 takes any free port, with a backlog of 50, bound to the loopback address only.
        val hangingUp = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // Each accepted link is closed at once; runCatching absorbs the exception that accept
        // throws once the socket is closed, and the loop then ends.
        thread { while (!hangingUp.isClosed) runCatching { hangingUp.accept().close() } }
        // use closes the socket after the check, which stops the accepting thread.
        hangingUp.use { assertEquals(listOf(true, false), offlineAvatarStates(it.localPort)) }
    }

    /** Whether each state of the avatar is the placeholder, once the stream ends; the last one holds no image. */
    private fun offlineAvatarStates(port: Int): List<Boolean> {
        // HOSTS is shared, so the first entry is saved here and put back in finally even when an
        // assertion fails.
        val host = AppProfile.HOSTS[0]
        AppProfile.HOSTS[0] = SocketAddress("127.0.0.1", port)
        try {
            // test() subscribes a test observer that records each avatar state in order.
            val states = NotificationAvatarAccessHelper.getUserAvatar(context, NotificationUser(5, 7, 20, false, "Anna")).test()
            // The 45 s wait covers the 30 s handshake timeout; the stream must complete, and its
            // last value must have a null image.
            states.awaitDone(45, TimeUnit.SECONDS).assertComplete().assertValueAt(states.valueCount() - 1) { it.image == null }
            // Expected [true, false]: first the placeholder, then a state that is not a
            // placeholder but holds no image.
            return states.values().map { it.isStub }
        } finally {
            AppProfile.HOSTS[0] = host
        }
    }
}
