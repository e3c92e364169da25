package drug.vokrug.videostreams

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.net.client.IConfig
import drug.vokrug.R
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.config.IConfigProvider
import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight
import drug.vokrug.video.StreamViewerActivity
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import java.time.Duration
import mediaserver.MediaServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AuthCommands
import server.StandInServer
import server.VideoCommands
import zennonia.controller.StreamingControllerTest
import zennonia.services.StreamingSession
import zennonia.streams.packets.ConfigurationPacket
import zennonia.streams.packets.GenericPacket
import zennonia.ui.DisplayVideoView

/** Video stream jobs from the program's start, signed in against the stand-in (issue 12). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreamingControllerTest.ListedCodecInfo::class])
class VideoJobsTest {
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    private val media = MediaServerStandIn("127.0.0.1", 0)

    @After
    fun stopMedia() = media.stop()

    /** The app's streaming config points at the media stand-in on this machine. */
    private fun streamingConfigAtMediaStandIn() =
        (IConfigProvider.instance.defaultConfig as IConfig).putValue("video.stream",
            JSONObject().put("enabled", true).put("address", "127.0.0.1").put("port", media.port).toString())

    /** A stream tapped in the Streams tab opens the viewer, which plays what the hoster sends the media server; a chat message goes to the server (210). */
    @Test
    fun aTappedStreamPlaysAndTakesChatMessages() {
        streamingConfigAtMediaStandIn()
        StreamingControllerTest.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
        val hoster = AuthCommands.of(server).newUser("79160000001", "secret").apply { nick = "Anna" }
        val stream = VideoCommands.of(server).startStream(hoster.id, 0L)
        // the hoster's phone: a keyframe into the stream's room
        val hosterPhone = StreamingSession("127.0.0.1", media.port,
            JSONObject().put("room", stream.uuid.replace("-", "")).put("role", "STREAMER").put("userId", hoster.id).put("token", stream.token),
            object : StreamingSession.Listener {
                override fun onSessionPacket(packet: GenericPacket) {}
                override fun onSessionConnectionLost() {}
                override fun onSessionConnectionRestored() {}
                override fun onSessionEnded(reason: StreamingSession.EndReason) {}
            })
        hosterPhone.start()
        until("the hoster's connection") { hosterPhone.isConnected.takeIf { it } }
        hosterPhone.send(ConfigurationPacket.create(1, ConfigurationPacket.ConfigurationFormat.VIDEO_H264,
            ConfigurationPacket.ParameterType.H264_CSD, byteArrayOf(0, 0, 0, 1, 0x67, 0x42, 0, 0, 0, 1, 0x68)))
        val keyframe = { GenericPacket(GenericPacket.Type.VIDEO, 1, System.nanoTime() / 1000, GenericPacket.FLAG_KEYFRAME, byteArrayOf(0, 0, 0, 1, 0x65, 1)) }
        hosterPhone.send(keyframe())
        (IConfigProvider.instance.defaultConfig as IConfig).putValue("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val me = AuthCommands.of(server).newUser("79161234567", "secret").apply { year = 1995; month = 1; day = 1 }
        val main = signedInMainScreen(server, me)

        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }
        until("the stream shown") { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.nick) != null } }.performClick()
        val intent = nextStartedActivity(main)
        assertEquals(StreamViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(StreamViewerActivity::class.java, intent).setup().get()

        until("the hoster's video shown", 20) { viewer.findViewById<ViewGroup>(R.id.streaming_view)?.getChildAt(0) as? DisplayVideoView }
        // the "loading" state fades out once the first frames render (the hoster keeps sending)
        until("the loading state gone") {
            hosterPhone.send(keyframe())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            viewer.findViewById<View>(R.id.streaming_state).takeIf { it.visibility == View.GONE }
        }
        assertTrue(me.id in stream.viewers)

        val panel = until("the message panel") { viewer.findViewById<EditTextWithHintRight>(R.id.input_message) }
        panel.text = "Hello, Anna"
        viewer.findViewById<View>(R.id.send).performClick()
        until("the comment at the server") { stream.comments.takeIf { "Hello, Anna" in it } }
        hosterPhone.stop(StreamingSession.EndReason.USER)
    }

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
