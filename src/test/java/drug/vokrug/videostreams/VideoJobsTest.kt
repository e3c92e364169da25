package drug.vokrug.videostreams

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.net.client.IConfig
import drug.vokrug.R
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.config.IConfigProvider
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AuthCommands
import server.StandInServer
import server.VideoCommands

/** Video stream jobs from the program's start, signed in against the stand-in (issue 12). */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    /** The Streams tab lists the streams the server has running (208), with their hosters' nicks. */
    @Test
    fun theStreamsTabListsTheRunningStreams() {
        for (nick in listOf("Anna", "Boris")) {
            val hoster = AuthCommands.of(server).newUser("7916000000" + nick.length, "secret").apply { this.nick = nick }
            VideoCommands.of(server).startStream(hoster.id, 0L)
        }
        (IConfigProvider.instance.defaultConfig as IConfig).putValue("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        // signed up with a birthday, as registration asks for one
        val me = AuthCommands.of(server).newUser("79161234567", "secret").apply { year = 1995; month = 1; day = 1 }
        val main = signedInMainScreen(server, me)

        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }
        val nicks = until("the two streams shown") {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nick)?.text?.toString() }
                .takeIf { it.size == 2 }
        }
        assertEquals(setOf("Anna", "Boris"), nicks.toSet())
    }

    /** The competition's state (359, pushed) shows a banner atop the streams list, which opens the competition screen. */
    @Test
    fun theCompetitionBannerOpensTheCompetitionScreen() {
        (IConfigProvider.instance.defaultConfig as IConfig).putValue("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val me = AuthCommands.of(server).newUser("79161234567", "secret").apply { year = 1995; month = 1; day = 1 }
        val main = signedInMainScreen(server, me)
        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }

        val now = System.currentTimeMillis()
        VideoCommands.of(server).setCompetition(now, now + 10 * 86_400_000L, longArrayOf(50, 100, 200), longArrayOf(3, 5, 10))
        val banner = until("the competition banner") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<android.view.View>(R.id.banner_view) != null }
        }
        banner.performClick()
        val intent = nextStartedActivity(main)
        assertEquals(VideoStreamCompetitionActivity::class.java.name, intent.component!!.className)
        val competition = Robolectric.buildActivity(VideoStreamCompetitionActivity::class.java, intent).setup().get()
        assertFalse(competition.isFinishing)
    }
}
