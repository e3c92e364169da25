package drug.vokrug.videostreams

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.assertApart
import drug.vokrug.app.backTo
import drug.vokrug.app.drawn
import drug.vokrug.app.strokesAcrossTheMiddle
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.overflow
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.texts
import drug.vokrug.app.views
import drug.vokrug.app.until
import drug.vokrug.app.tap
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.sharing.presentation.SharingBottomSheet
import drug.vokrug.system.video.commands.ComplaintOnStream
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight
import drug.vokrug.video.PostStreamViewerFragment
import drug.vokrug.video.PostStreamingActivity
import drug.vokrug.video.StreamViewerActivity
import drug.vokrug.video.data.server.ManageStreamViewingAnswerComment
import drug.vokrug.video.data.server.VideoStreamServerDataSource
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheet
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet
import drug.vokrug.video.presentation.bottomsheets.ComplaintOnStreamerBottomSheet
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBS
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment
import drug.vokrug.video.presentation.streaming.poststreaming.StreamStatItemView
import drug.vokrug.video.presentation.rating.BestFansRatingFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import mediaserver.MediaServerStandIn
import mediaserver.PreviewHostStandIn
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import playstore.PlayStoreStandIn
import server.AuthCommands
import server.MessagingCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer
import server.VideoCommands
import zennonia.controller.StreamingControllerTest
import zennonia.services.StreamingSession
import zennonia.streams.packets.ConfigurationPacket
import zennonia.streams.packets.GenericPacket
import zennonia.ui.DeviceCameraPreview
import zennonia.ui.DisplayVideoView

/** Video stream jobs from the program's start, signed in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreamingControllerTest.ListedCodecInfo::class])
class VideoJobsTest {
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    private val media = MediaServerStandIn("127.0.0.1", 0)

    @After
    fun stopMedia() = media.stop()

    private val previews = PreviewHostStandIn("127.0.0.1", 0)

    @After
    fun stopPreviews() = previews.stop()

    /** The server's streaming config points the app at this test's media and preview stand-ins; the media server admits the streams the backend hands out. */
    private fun streamingConfigAtMediaStandIn() {
        VideoCommands.of(server).issued = BiConsumer(media::admit)
        server.setConfig("video.stream",
            JSONObject(server.config["video.stream"]).put("address", "127.0.0.1").put("port", media.port)
                .put("previewAddress", "http://127.0.0.1:${previews.port}/preview").toString())
    }

    /** A stream tapped in the Streams tab opens the viewer, which plays what the hoster sends the media server; a like and a chat message go to the server (210), the message shown under the viewer's nick; the hoster's end closes it for the post-stream screen. */
    @Test
    fun aTappedStreamPlaysAndTakesChatMessages() {
        streamingConfigAtMediaStandIn()
        StreamingControllerTest.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
        val hoster = newUser("79160000001", "Anna")
        MoneyCommands.of(server).balance(hoster.id)[3] = 40 // her withdrawal, the streamer's rating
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
        // and on, as a phone streams: the viewer drops a stream silent for 5 s, which a busy machine can take to open the viewer
        thread(isDaemon = true) { while (hosterPhone.isConnected) { hosterPhone.send(keyframe()); Thread.sleep(100) } }
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val me = newUser("79161234567", "Mila")
        val viewer = viewerOfTheFirstListedStream(me)

        until("the hoster's video shown", 20) { viewer.findViewById<ViewGroup>(R.id.streaming_view)?.getChildAt(0) as? DisplayVideoView }
        // the "loading" state fades out once the first frames render (the hoster keeps sending)
        until("the loading state gone") {
            hosterPhone.send(keyframe())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            viewer.findViewById<View>(R.id.streaming_state).takeIf { it.visibility == View.GONE }
        }
        assertTrue(me.id in stream.viewers)
        // the header: the streamer's nick, sex and age, and her rating as the server tells it (210)
        until("Anna in the header") { shownTexts(viewer.findViewById(R.id.header)).joinToString(" ").takeIf { "Anna" in it && sexAge(hoster) in it } }
        assertEquals("40", viewer.findViewById<TextView>(R.id.rating_text).text.toString())

        tap(viewer.findViewById(R.id.like))
        until("the like at the server") { stream.likes.takeIf { it > 0 } }
        // the comment field opens the message panel
        tap(viewer.findViewById(R.id.chat))
        val panel = until("the message panel") { viewer.findViewById<EditTextWithHintRight>(R.id.input_message)?.takeIf { it.isShown } }
        panel.text = "Hello, Anna"
        tap(viewer.findViewById(R.id.send))
        until("the comment at the server") { stream.comments.takeIf { "Hello, Anna" in it } }
        until("the comment under its author's nick") { shownTexts(viewer.findViewById(R.id.chat_fragment)).takeIf { "Mila" in it && "Hello, Anna" in it } }

        // the hoster ends the stream: the viewer makes way for the post-stream screen
        hosterPhone.stop(StreamingSession.EndReason.USER)
        val next = nextStartedActivity(viewer)
        assertEquals(PostStreamingActivity::class.java.name, next.component!!.className)
        assertEquals(stream.id, next.getLongExtra("stream_id", 0))
        assertTrue(viewer.isFinishing)
        val postStream = Robolectric.buildActivity(PostStreamingActivity::class.java, next).setup().get()
        assertTrue(postStream.supportFragmentManager.fragments.single() is PostStreamViewerFragment)
    }

    /** A stream whose token the media server was never handed refuses the viewer, who sees the load error. */
    @Test
    fun aStreamTheMediaServerRefusesShowsTheLoadError() {
        streamingConfigAtMediaStandIn()
        VideoCommands.of(server).issued = BiConsumer { _, _ -> }
        VideoCommands.of(server).startStream(newUser("79160000001", "Anna").id, 0L)
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val viewer = viewerOfTheFirstListedStream(newUser("79161234567", "Mila"))

        // the loader stops and the state's text becomes the load error
        until("the load error") {
            viewer.findViewById<TextView>(R.id.states_text).takeIf { viewer.findViewById<View>(R.id.loader).visibility != View.VISIBLE }
        }.also { assertEquals(L10n.localize("streaming_error_load_stream"), it.text.toString()) }
    }

    /** Signed in as [me], with the coins the server announces (53) known, taps the first stream of the Streams tab and returns the viewer it opens. */
    private fun viewerOfTheFirstListedStream(me: AuthCommands.User, onTheTab: (MaterialMainActivity) -> Unit = {}): StreamViewerActivity {
        val main = signedInMainScreen(server, me).also(onTheTab)
        server.push(53, MoneyCommands.of(server).balanceOf(me.id))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == MoneyCommands.of(server).coins(me.id) } }
        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }
        tap(until("the stream shown") { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.nick) != null } })
        val intent = nextStartedActivity(main)
        assertEquals(StreamViewerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StreamViewerActivity::class.java, intent).setup().get()
    }

    /** Signed in as [me] with [coins], the viewer of a stream that Anna hosts ([before] sets it up), where paid likes cost 5 coins and a 30-coin gift is on offer; returns it and the stream. */
    private fun viewerOfAnnasStream(
        coins: Long = 0,
        me: AuthCommands.User = newUser("79161234567", "Mila"),
        before: (VideoCommands.Stream) -> Unit = {}
    ): Pair<StreamViewerActivity, VideoCommands.Stream> {
        streamingConfigAtMediaStandIn()
        MoneyCommands.of(server).services.addAll(listOf(MoneyCommands.Service("i", 5, 1), MoneyCommands.Service("j", 0, 1)))
        MoneyCommands.of(server).balance(me.id)[1] = coins
        VideoCommands.of(server).gifts.add(longArrayOf(7, 30, 1, 0))
        val stream = VideoCommands.of(server).startStream(newUser("79160000001", "Anna").id, 0L).also(before)
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        return viewerOfTheFirstListedStream(me) to stream
    }

    /** A user as registration makes one: a nick, a birthday and a sex. */
    private fun newUser(phone: String, nick: String, male: Boolean = false, born: Long = 1995) =
        AuthCommands.of(server).newUser(phone, "secret").apply { this.nick = nick; year = born; month = 1; day = 1; this.male = male }

    /** "M 31" or "F 24", as lists and headers show [user]'s sex and age. */
    private fun sexAge(user: AuthCommands.User) = (if (user.male) "M " else "F ") + user.age()

    /** The texts in [root] that the screen laid out where a user sees them. */
    private fun shownTexts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }

    /** The sheet fragment of type [T] that [activity] shows, once its view is there. */
    private inline fun <reified T : Fragment> sheet(activity: FragmentActivity): View =
        until("the ${T::class.java.simpleName}") { activity.supportFragmentManager.allFragments().firstOrNull { it is T }?.view }


    /** Taps the gift button and the first gift of the sheet it opens. */
    private fun giftOnOfferTapped(viewer: StreamViewerActivity) {
        tap(until("the gift button") { viewer.findViewById<View>(R.id.gift)?.takeIf { it.hasOnClickListeners() } })
        tap(until("the gift on offer") { sheet<StreamGiftsChooseBottomSheet>(viewer).findViewById<RecyclerView>(R.id.list).getChildAt(0) })
    }

    /** The gift button shows the gifts on offer (326); the one picked is paid at its price from the viewer's coins and reaches the stream (213). */
    @Test
    fun aGiftToTheStreamerIsPaidFromTheCoins() {
        val (viewer, stream) = viewerOfAnnasStream(coins = 50)

        giftOnOfferTapped(viewer)
        until("the gift at the stream") { stream.presents.takeIf { it == 1L } }
        assertEquals(20L, MoneyCommands.of(server).coins(stream.donors.keys.single()))
    }

    /** A gift dearer than the viewer's coins opens the wallet's offer instead, and nothing is paid or sent. */
    @Test
    fun aGiftTheCoinsDoNotCoverOpensTheWallet() {
        val (viewer, stream) = viewerOfAnnasStream(coins = 10)

        giftOnOfferTapped(viewer)
        assertEquals(BillingActivity::class.java.name, nextStartedActivity(viewer).component!!.className)
        assertEquals(0L, stream.presents)
        assertFalse(server.received.any { it[0] == 213L })
    }

    /** Coins bought in the store from the wallet's offer pay the gift: it goes with the purchase's id and is paid once the server credits that purchase (114, then 213's push). */
    @Test
    fun aGiftPaidThroughTheStoreReachesTheStreamOnceThePurchaseIsCredited() {
        PlayStoreStandIn.reset()
        PlayStoreStandIn.offer("coins_100", "inapp", 99000000, "RUB", "100 coins")
        MoneyCommands.of(server).skuCoins["coins_100"] = 100L
        val (viewer, stream) = viewerOfAnnasStream(coins = 10)
        until("the payment methods") { Components.getBilling().getPaymentServices(null).firstOrNull() }

        giftOnOfferTapped(viewer)
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, nextStartedActivity(viewer)).setup().get()
        val price = until("the store's offer") { wallet.findViewById<ListView>(android.R.id.list)?.let(::views)?.firstOrNull { it.id == R.id.cost_text } }
        PlayStoreStandIn.approvePurchases(1)
        tap(price)
        until("the gift at the stream") { stream.presents.takeIf { it == 1L } }
        until("the gift's answer in the app") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 80L } }
    }

    /** The paid like asks the first time whether to pay its price in coins, then is paid from them (212) and counts among the stream's paid likes. */
    @Test
    fun aPaidLikeIsPaidFromTheCoins() {
        val (viewer, stream) = viewerOfAnnasStream(coins = 12)

        tap(until("the paid like button") { viewer.findViewById<View>(R.id.paid_vote_up)?.takeIf { it.hasOnClickListeners() } })
        tap(until("the pay-in-coins button") { sheet<PurchasingBottomSheet>(viewer).findViewById<View>(R.id.coins_paid_button) })
        val paid = until("the paid like at the stream") { stream.donors.values.firstOrNull()?.takeIf { it[2] == 1L } }
        assertEquals(5L, paid[0])
        assertEquals(7L, MoneyCommands.of(server).coins(stream.donors.keys.single()))
    }

    /** With voice messages on (a least price of 10), an amount of Other too long for a number clamps to the most the viewer may give: no diamonds, so the showcase's largest, 5000. */
    @Test
    fun aTooLongOtherAmountForAVoiceMessageClampsToTheMost() {
        server.setConfig("video.stream", JSONObject(server.config["video.stream"]).put("ttsConfig", JSONObject().put("ttsEnabledV30", true)).toString())
        val (viewer, _) = viewerOfAnnasStream { it.ttsPrice = 10 }

        tap(viewer.findViewById(R.id.chat))
        tap(until("the voice switch") { viewer.findViewById<View>(R.id.tts_switch)?.takeIf { it.isShown } })
        tap(until("the diamond chip") { viewer.findViewById<View>(R.id.message_cost)?.takeIf { it.isShown } })
        val chips = viewer.findViewById<RecyclerView>(R.id.diamond_chips)
        val other = L10n.localize("preference_other").uppercase()
        tap(until("the Other chip") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the showcase opens
            (0 until chips.childCount).map(chips::getChildAt).firstOrNull { view -> shownTexts(view).any { it.trim() == other } }
                ?: null.also { chips.scrollBy(chips.width, 0) } // the chips swiped along, as a user does
        })
        val field = until("the amount field") { viewer.findViewById<EditTextWithHintRight>(R.id.input_message)?.takeIf { it.isShown } }
        field.text = "99999999999"
        until("the amount clamped to 5000") { field.text.toString().takeIf { it == "5000" } }
    }

    /** The viewers count opens the stream's viewers (223) with the nicks of those watching. */
    @Test
    fun theViewersListShowsWhoWatches() {
        val (viewer, stream) = viewerOfAnnasStream()
        stream.viewers.add(newUser("79160000002", "Boris", male = true).id)

        tap(viewer.findViewById(R.id.viewers_container))
        until("Boris among the viewers") { shownTexts(sheet<ViewersListBottomSheet>(viewer)).takeIf { "Boris" in it } }
    }

    /** The best fans strip opens the fans rating of the stream (327), who paid most first. */
    @Test
    fun theFansRatingListsWhoPaidMost() {
        val (viewer, _) = viewerOfAnnasStream { stream ->
            stream.donors[newUser("79160000002", "Boris", male = true).id] = longArrayOf(30, 0, 0, 0, 1)
            stream.donors[newUser("79160000003", "Vera").id] = longArrayOf(60, 0, 0, 0, 2)
        }

        tap(until("the best fans") { viewer.supportFragmentManager.findFragmentById(R.id.rating)?.view })
        val fans = until("the fans listed") { shownTexts(sheet<StreamViewerFansListBottomSheet>(viewer)).filter { it == "Boris" || it == "Vera" }.takeIf { it.size == 2 } }
        assertEquals(listOf("Vera", "Boris"), fans)
        // nicks alone: the rows are given no sex or age (Vera read "M", the view's default)
        assertFalse(shownTexts(sheet<StreamViewerFansListBottomSheet>(viewer)).any { it.matches(Regex("[MF]( \\d+)?")) })
    }

    /** The streamer's mini profile offers a complaint, its reasons in words; the reason picked reaches the server as a complaint on the stream (215). */
    @Test
    fun aComplaintOnTheStreamReachesTheServer() {
        val me = newUser("79161234567", "Mila")
        val (viewer, stream) = viewerOfAnnasStream(me = me)

        tap(viewer.findViewById(R.id.streamer_info))
        // the button complains once the streamer's profile has come; before it, it asks for the actions list
        val profile = until("the streamer's profile") { sheet<StreamMiniProfileBottomSheet>(viewer).takeIf { it.findViewById<TextView>(R.id.nick).text.isNotEmpty() } }
        tap(until("the complaint button") { profile.findViewById<View>(R.id.secondary_action)?.takeIf { it.isShown } })
        val reasons = until("the complaint reasons") { (ShadowDialog.getLatestDialog() as? ComplaintOnStreamerBottomSheet)?.findViewById<ViewGroup>(R.id.root) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the sheet rises
        assertEquals("Violence", shownTexts(reasons).last()) // the last reason, which sends Violence (8)
        tap(reasons.getChildAt(1)) // insults
        val complaint = until("the complaint at the server") { VideoCommands.of(server).complaints.firstOrNull() }
        assertEquals(listOf(me.id, stream.hosterId, stream.id, ComplaintOnStream.ABUSE), complaint.toList())
    }

    /** A stream that stops while watched gives way to the post-stream screen: its streamer to follow (214) and the streams still running to go on with. */
    @Test
    fun theEndedStreamShowsItsStreamerAndTheStreamsRunning() {
        VideoCommands.of(server).startStream(newUser("79160000002", "Boris", male = true).id, 0L)
        val me = newUser("79161234567", "Mila")
        val (viewer, stream) = viewerOfAnnasStream(me = me)

        stream.finished = true
        val next = nextStartedActivity(viewer)
        assertEquals(PostStreamingActivity::class.java.name, next.component!!.className)
        val postStream = Robolectric.buildActivity(PostStreamingActivity::class.java, next).setup().get()
        val screen = postStream.findViewById<View>(android.R.id.content)
        until("Anna and Boris' stream") { shownTexts(screen).takeIf { "Anna" in it && "Boris" in it } }
        tap(postStream.findViewById(R.id.subscribe_btn))
        until("Anna followed at the server") { VideoCommands.of(server).follows[me.id]?.takeIf { stream.hosterId in it } }
    }

    /**
     * The Streams tab's button starts an own stream (209) whose camera frames reach the media server's room; finishing it
     * stops it at the server and shows its statistics: the coins its viewers paid, as the stream's answers (209) told them.
     */
    @Test
    fun anOwnStreamSendsTheCameraAndEndsWithItsStatistics() {
        val me = newUser("79161234567", "Mila")
        // two friends make a private stream possible
        PeopleCommands.of(server).friendsOf(me.id).addAll(listOf(newUser("79160000003", "Anna").id, newUser("79160000004", "Vera").id))
        // the Streams tab's overflow offers the same rules
        val streaming = ownStreamScreen(me) { main -> assertTrue("Stream rules" in overflow(main)) }
        val start = until("the public stream button") { streaming.findViewById<View>(R.id.start_public_streaming)?.takeIf { it.visibility == View.VISIBLE } }
        assertApart(streaming.findViewById(R.id.back), streaming.findViewById(R.id.rules), streaming.findViewById(R.id.close), start)
        // the rules' words show once: the button reads Rules, the info text above START the stream rules
        until("the info text") { streaming.findViewById<TextView>(R.id.info_text).text.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Rules", "Stream rules"), shownTexts(streaming.window.decorView).filter { "rules" in it.lowercase() })
        // Rules opens the configured rules page
        tap(streaming.findViewById(R.id.rules))
        assertEquals("http://ask.app.example/topic/stream-rules/", nextStartedActivity(streaming).dataString)
        // the toggle beside START reads Public; tapped, it reads Private and the private START shows; tapped again, Public
        val toggle = streaming.findViewById<ImageView>(R.id.change_private)
        val reads = { private: Boolean -> until("the toggle private: $private") { toggle.takeIf {
            shadowOf(it.drawable).createdFromResId == (if (private) R.drawable.ic_stream_private else R.drawable.ic_unlock) &&
                streaming.findViewById<View>(R.id.start_private_streaming).isShown == private } } }
        reads(false)
        tap(toggle)
        reads(true)
        tap(toggle)
        reads(false)
        tap(start)
        val stream = until("my stream at the server", 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            VideoCommands.of(server).streams.values.firstOrNull { it.hosterId == me.id }
        }
        // a viewer's gift of 30 coins
        stream.donors[newUser("79160000002", "Boris", male = true).id] = longArrayOf(30, 0, 0, 0, 1)
        val asked = server.received.size

        // a viewer's phone in the stream's room gets the camera's frames
        val received = CopyOnWriteArrayList<GenericPacket>()
        val viewerPhone = StreamingSession("127.0.0.1", media.port,
            JSONObject().put("room", stream.uuid.replace("-", "")).put("role", "WATCHER").put("userId", 5L).put("token", stream.token),
            object : StreamingSession.Listener {
                override fun onSessionPacket(packet: GenericPacket) { received.add(packet) }
                override fun onSessionConnectionLost() {}
                override fun onSessionConnectionRestored() {}
                override fun onSessionEnded(reason: StreamingSession.EndReason) {}
            })
        viewerPhone.start()
        val preview = until("the camera preview") {
            streaming.findViewById<ViewGroup>(R.id.streaming_container)?.let { box -> (0 until box.childCount).map(box::getChildAt) }
                ?.firstOrNull { it is DeviceCameraPreview && it.camera != null } as DeviceCameraPreview?
        }
        val camera = ReflectionHelpers.getField<Camera>(preview.camera, "camera")
        val frame = ByteArray(640 * 480 * 3 / 2)
        until("a frame in the room") {
            shadowOf(camera).invokePreviewCallback(frame.clone())
            received.firstOrNull { it.type == GenericPacket.Type.VIDEO }
        }
        viewerPhone.stop(StreamingSession.EndReason.USER)
        until("the stream's earnings asked for", 20) { server.received.drop(asked).firstOrNull { it[0] == 209L && it[2] == 2L } }

        // the stream's header, share and close buttons, its fans, chat and actions, each on the screen
        val close = streaming.findViewById<View>(R.id.close)
        until("Boris among the best fans") { streaming.findViewById<View>(R.id.first_place_fan)?.takeIf { it.isShown } }
        assertApart(streaming.findViewById(R.id.header), streaming.findViewById(R.id.share), close, streaming.findViewById(R.id.rating_wrapper),
            streaming.findViewById(R.id.chat_wrapper), streaming.findViewById(R.id.actions_wrapper))
        // with no one watching, the viewers count shows the title, the description, then Invite, which opens the invite sheet
        tap(streaming.findViewById(R.id.viewers_container))
        val invite = sheet<ViewersListBottomSheet>(streaming).let { until("the invite button") { it.findViewById<View>(R.id.invite_button) } }
        assertEquals(listOf("No viewers yet", "Invite your friends to the stream", "Invite"), shownTexts(invite.parent as View))
        tap(invite)
        assertEquals(listOf("Invite friends to the stream"), shownTexts(sheet<SharingBottomSheet>(streaming).findViewById(R.id.new_header)))
        streaming.supportFragmentManager.allFragments().filterIsInstance<DialogFragment>().forEach { it.dialog?.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the stream runs two seconds more
        tap(close)
        val sheet = until("the finish sheet") { streaming.supportFragmentManager.allFragments().firstOrNull { it is CloseStreamingBottomSheet } as CloseStreamingBottomSheet? }
        // the sheet shows the time the stream has run
        until("the stream's time on the sheet") { sheet.dialog?.findViewById<View>(R.id.timer)?.takeIf { shownTexts(it).joinToString("").any { c -> c in '1'..'9' } } }
        // the sheet rises over the stream: its finish button is on the screen
        tap(sheet.dialog!!.findViewById(R.id.btn_finish_stream))
        until("the stream stopped at the server") { stream.takeIf { it.finished } }
        val statistics = until("the statistics") { streaming.supportFragmentManager.allFragments().firstOrNull { it is PostStreamStreamerFragment && it.isResumed } }
        until("my nick on them") { statistics.view?.findViewById<TextView>(R.id.nick)?.text?.takeIf { "Mila" in it } }
        until("the 30 coins earned") { views(statistics.requireView()).firstOrNull { it is StreamStatItemView && "Coins" in texts(it) && "+30" in texts(it) } }
        assertTrue(views(statistics.requireView()).any { it is StreamStatItemView && "points" in texts(it) })
        assertEquals(30L, MoneyCommands.of(server).balance(me.id)[0])
    }

    /** With one friend the toggle beside START stays Public and says why. */
    @Test
    fun aPrivateStreamWithFewerThanTwoFriendsIsRefused() {
        val me = newUser("79161234567", "Mila")
        PeopleCommands.of(server).friendsOf(me.id).add(newUser("79160000003", "Anna").id)
        val streaming = ownStreamScreen(me)
        until("the public stream button") { streaming.findViewById<View>(R.id.start_public_streaming)?.takeIf { it.isShown } }
        tap(streaming.findViewById(R.id.change_private))
        until("the refusal told") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "A private stream needs at least two friends" } }
        assertFalse(streaming.findViewById<View>(R.id.start_private_streaming).isShown)
    }

    /** [me] signed in, the camera allowed: the screen of an own stream that the Streams tab's button opens. */
    private fun ownStreamScreen(me: AuthCommands.User, onTheTab: (MaterialMainActivity) -> Unit = {}): VideoStreamingActivity {
        streamingConfigAtMediaStandIn()
        StreamingControllerTest.frontCameraAndEncoder()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val main = signedInMainScreen(server, me).also(onTheTab)
        tap(until("the start button") { main.findViewById<View>(R.id.floating_button) })
        val intent = nextStartedActivity(main)
        assertEquals(VideoStreamingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoStreamingActivity::class.java, intent).setup().get()
    }

    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    /** The Streams tab lists the streams the server has running (208), with their hosters' nicks, sex and age and previews from the preview host. */
    @Test
    fun theStreamsTabListsTheRunningStreams() {
        streamingConfigAtMediaStandIn()
        val hosters = listOf(newUser("79160000004", "Anna"), newUser("79160000005", "Boris", male = true, born = 1990))
        for (hoster in hosters) {
            val stream = VideoCommands.of(server).startStream(hoster.id, 0L)
            // a preview as many pixels wide as the nick has letters
            val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(hoster.nick.length, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
            previews.put(stream.uuid, image.toByteArray())
        }
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val main = signedInMainScreen(server, newUser("79161234567", "Mila"))

        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }
        val rows = until("the two streams shown") {
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.nick) != null }.takeIf { it.size == 2 }
        }
        assertEquals(hosters.map { it.nick to sexAge(it) }.toSet(),
            rows.map { it.findViewById<TextView>(R.id.nick).text.toString() to it.findViewById<TextView>(R.id.sex_age).text.toString() }.toSet())
        val previewWidths = until("the previews shown") {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.img)?.drawable as? BitmapDrawable }
                .takeIf { it.size == 2 }?.map { it.bitmap.width }
        }
        assertEquals(setOf(4, 5), previewWidths.toSet())
    }

    /**
     * After a stream opened from the Streams tab and left (Back), the tab's rows keep their streamers' avatars: the first
     * row's is Anna's orange photo, not the signed-in user's blue one, which only the empty list's placeholder shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStreamsTabKeepsItsStreamersAvatarsAfterAStream() {
        streamingConfigAtMediaStandIn()
        val anna = newUser("79160000001", "Anna").apply { photo = 77L }
        val me = newUser("79161234567", "Mila").apply { photo = 78L }
        for ((id, color) in listOf("77" to java.awt.Color.ORANGE, "78" to java.awt.Color.BLUE)) {
            val image = BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { paint = color; fillRect(0, 0, 320, 320) } }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            for (type in listOf("photo2", "photo3", "photo6", "photo7", "photo8")) server.putFile(type, id, png)
        }
        VideoCommands.of(server).startStream(anna.id, 0L)
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        lateinit var main: MaterialMainActivity
        val viewer = viewerOfTheFirstListedStream(me) { main = it }

        backTo(main, viewer)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val orange = { avatar: ImageView -> drawn(avatar).getPixel(avatar.width / 2, avatar.height / 2).let { Color.red(it) > 200 && Color.blue(it) < 60 } }
        until("Anna's photo in the first row") { list.getChildAt(0)?.findViewById<ImageView>(R.id.avatar)?.takeIf { it.isShown && orange(it) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the first row keeps Anna's photo", orange(list.getChildAt(0).findViewById(R.id.avatar)))
    }

    /** The competition's state (359, pushed) shows a banner atop the streams list, which opens the competition screen with the time left. */
    @Test
    fun theCompetitionBannerOpensTheCompetitionScreen() {
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val main = signedInMainScreen(server, newUser("79161234567", "Mila"))
        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }

        val now = System.currentTimeMillis()
        VideoCommands.of(server).setCompetition(now, now + 5 * 3_600_000L, longArrayOf(50, 100, 200), longArrayOf(3, 5, 10))
        val banner = until("the competition banner") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<android.view.View>(R.id.banner_view) != null }
        }
        tap(banner)
        val intent = nextStartedActivity(main)
        assertEquals(VideoStreamCompetitionActivity::class.java.name, intent.component!!.className)
        val competition = Robolectric.buildActivity(VideoStreamCompetitionActivity::class.java, intent).setup().get()
        assertFalse(competition.isFinishing)
        // the time left until the end the server gave
        until("the time left") { competition.findViewById<TextView>(R.id.toolbar_subtitle).text.takeIf { "04:5" in it } }
    }

    /**
     * With moderation on, the own stream's viewers sheet heads its moderators (209) with Moderators, Info and their count of
     * the limit; Info's sheet reads its title, its text and Got it, which closes it; a moderator's row shows the name, and its
     * more button's Remove from moderators revokes the moderator at the server (209), so the row leaves the sheet.
     */
    @Test
    fun aModeratorIsRevokedFromTheOwnStreamsViewersSheet() {
        val (streaming, stream) = ownModeratedStream()
        val boris = newUser("79160000002", "Boris", male = true)
        stream.moderators[boris.id] = System.currentTimeMillis()

        tap(streaming.findViewById(R.id.viewers_container))
        val list = sheet<ViewersListBottomSheet>(streaming).findViewById<RecyclerView>(R.id.viewers_container)
        val row = { text: String -> (0 until list.childCount).map(list::getChildAt).firstOrNull { text in shownTexts(it) } }
        val header = until("the moderators header") { row("1/5") }
        assertEquals(listOf("Moderators", "1/5"), shownTexts(header))
        tap(header.findViewById(R.id.info))
        val info = sheet<ModeratorsInfoBottomSheet>(streaming)
        val choose = "Choose up to 5 moderators among your viewers: they can forbid comments and remove viewers from the stream"
        until("the info's text") { shownTexts(info).takeIf { choose in it } }
        assertEquals(listOf("Moderators", choose, "Got it"), shownTexts(info))
        tap(info.findViewById(R.id.ok_button))
        until("the info closed") { streaming.supportFragmentManager.allFragments().none { it is ModeratorsInfoBottomSheet }.takeIf { it } }

        tap(until("Boris among the moderators") { row("Boris") }.findViewById(R.id.btn_more))
        val actions = sheet<StreamUserActionsBS>(streaming)
        tap(views(actions).first { it.hasOnClickListeners() && "Remove from moderators" in shownTexts(it) })
        until("Boris no moderator at the server") { stream.takeIf { boris.id !in it.moderators } }
        until("his row gone") { (row("Boris") == null).takeIf { it } }
    }

    /** Mila's public stream with moderation on, started from the Streams tab, and the stream at the server. */
    private fun ownModeratedStream(): Pair<VideoStreamingActivity, VideoCommands.Stream> {
        val me = newUser("79161234567", "Mila")
        server.setConfig("video.stream", JSONObject(server.config["video.stream"]).put("moderationEnabled", true).toString())
        val streaming = ownStreamScreen(me)
        return streaming to started(streaming, me)
    }

    /** [me]'s stream at the server once the [button] of [streaming] that starts it is tapped ([countdown] runs right after the tap). */
    private fun started(streaming: VideoStreamingActivity, me: AuthCommands.User, button: Int = R.id.start_public_streaming, countdown: () -> Any = {}): VideoCommands.Stream {
        tap(until("the stream button") { streaming.findViewById<View>(button)?.takeIf { it.isShown } })
        countdown()
        return until("my stream at the server", 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            VideoCommands.of(server).streams.values.firstOrNull { it.hosterId == me.id }
        }
    }

    /** A viewer's row in the own stream's viewers sheet: its Menu's sheet shows each action's word on the screen, Report's with its more mark. */
    @Test
    fun aViewersMenuShowsEachActionOnTheScreen() {
        val (streaming, stream) = ownModeratedStream()
        stream.viewers.add(newUser("79160000002", "Boris", male = true).id)

        tap(streaming.findViewById(R.id.viewers_container))
        val list = sheet<ViewersListBottomSheet>(streaming).findViewById<RecyclerView>(R.id.viewers_container)
        tap(until("Boris among the viewers") { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Boris" in shownTexts(it) } }.findViewById(R.id.btn_more))
        val actions = sheet<StreamUserActionsBS>(streaming)
        val words = listOf("stream_apply_moderator_status", "stream_user_block_comment", "stream_kick_user", "dialog_action_complain", "streaming_ban_comment").map(L10n::localize)
        until("the actions' words on the screen") { shownTexts(actions).takeIf { it == words } }
    }

    /** Mila's public stream, started from the Streams tab, where Boris has paid a gift of 30 coins and two likes of 5 and three free likes came. */
    private fun ownStreamBorisPaidIn(): VideoStreamingActivity {
        val me = newUser("79161234567", "Mila")
        val streaming = ownStreamScreen(me)
        val stream = started(streaming, me)
        stream.donors[newUser("79160000002", "Boris", male = true).id] = longArrayOf(40, 0, 2, 0, 1)
        stream.likes = 3
        val asked = server.received.size
        until("the stream's time running in its header", 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            streaming.findViewById<View>(R.id.timer).takeIf { shownTexts(it).joinToString("").any { c -> c in '1'..'9' } }
        }
        until("the stream's earnings asked for", 20) { server.received.drop(asked).firstOrNull { it[0] == 209L && it[2] == 2L } }
        // and their answer known to the app, whose figures the end screen shows
        val known = Components.getUserComponent().getVideoStreamsUseCases().getStreamInfoFlow(stream.id).filter { it.likesCount == 3L }.test()
        until("the stream's figures in the app", 20) { known.values().firstOrNull() }
        known.dispose()
        return streaming
    }

    /**
     * A viewer's paid like during the own stream (212) puts him in the streamer's best fans strip, which the stand-in tells
     * the stream has changed (211, type 7); the strip opens the streamer's fans list (327) with the viewer who paid.
     */
    @Test
    fun theStreamersBestFansOpenHerFansList() {
        val me = newUser("79161234567", "Mila")
        val streaming = ownStreamScreen(me)
        val stream = started(streaming, me)
        until("the stream's time running in its header", 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            streaming.findViewById<View>(R.id.timer).takeIf { shownTexts(it).joinToString("").any { c -> c in '1'..'9' } }
        }
        until("the best fans asked for") { server.received.firstOrNull { it[0] == 327L } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("nobody among the best fans yet", streaming.findViewById<View>(R.id.first_place_fan).isShown)
        // a viewer, Boris, pays a like of 5 coins in the stream
        val boris = newUser("79160000002", "Boris", male = true)
        MoneyCommands.of(server).services.add(MoneyCommands.Service("i", 5, 1))
        MoneyCommands.of(server).balance(boris.id)[1] = 5
        VideoCommands.of(server).paidLike(boris.id, arrayOf(stream.id, me.id, 1L))

        until("Boris among the best fans") { streaming.findViewById<View>(R.id.first_place_fan)?.takeIf { it.isShown } }
        tap(streaming.supportFragmentManager.allFragments().first { it is BestFansRatingFragment }.requireView())
        until("Boris in the fans list") { shownTexts(sheet<StreamerFansListBottomSheet>(streaming)).takeIf { "Boris" in it } }
    }

    /** The ended stream's statistics show the paid likes beside the likes (222), and a tap on the coins opens the streamer's fans list with the viewer who paid. */
    @Test
    fun theEndedStreamsStatisticsShowThePaidLikesAndTheCoinsOpenTheFans() {
        val streaming = ownStreamBorisPaidIn()

        tap(until("the close button") { streaming.findViewById<View>(R.id.close)?.takeIf { it.isShown } })
        val sheet = until("the finish sheet") { streaming.supportFragmentManager.allFragments().firstOrNull { it is CloseStreamingBottomSheet } as CloseStreamingBottomSheet? }
        tap(until("the finish button") { sheet.dialog?.findViewById<View>(R.id.btn_finish_stream) })
        val statistics = until("the statistics") { streaming.supportFragmentManager.allFragments().firstOrNull { it is PostStreamStreamerFragment && it.isResumed } }
        val rows = { label: String -> views(statistics.requireView()).filterIsInstance<StreamStatItemView>().filter { it.isShown && texts(it).first() == label } }
        // the paid likes and the likes, each its own row, scrolled to as a user does
        val counts = until("the paid likes and the likes with the stream's figures") {
            (rows("Paid likes") + rows("Likes")).takeIf { it.size == 2 }?.map { row ->
                row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
                shownTexts(row)
            }?.takeIf { it.all { texts -> texts.size == 3 } }
        }
        assertEquals(listOf(listOf("Paid likes", "+2", "2"), listOf("Likes", "+3", "3")), counts)
        tap(rows("Coins").single())
        until("Boris in the fans list") { shownTexts(sheet<StreamerFansListBottomSheet>(streaming)).takeIf { "Boris" in it } }
    }

    /**
     * The streamer's Invite (the viewers list while nobody watches) opens the sheet of friends: its Share hands the
     * phone's chooser the stream's text with the app's link; Anna and Vera chosen and confirmed get the stream's message
     * in their dialogs (221), which the streamer's Chats tab, open since before the stream, lists.
     */
    @Test
    fun aStreamSharedToTwoFriendsShowsInTheirChats() {
        val me = newUser("79161234567", "Mila")
        val friends = listOf(newUser("79160000003", "Anna"), newUser("79160000004", "Vera"))
        PeopleCommands.of(server).friendsOf(me.id).addAll(friends.map { it.id })
        lateinit var main: MaterialMainActivity
        // the streamer's Chats tab, opened before the stream, has no chats yet
        val streaming = ownStreamScreen(me) {
            main = it
            tap(main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(1)) // the tabs: Streams, Chats
            until("no chats yet") { main.findViewById<View>(R.id.chats_list_empty_view)?.takeIf { view -> view.isShown } }
            tap(main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(0))
        }
        val stream = started(streaming, me)
        val inviteSheet = {
            tap(until("the viewers count") { streaming.findViewById<View>(R.id.viewers_container)?.takeIf { it.isShown } })
            tap(until("the invite button") { sheet<ViewersListBottomSheet>(streaming).findViewById<View>(R.id.invite_button) })
            until("the invite sheet") { streaming.supportFragmentManager.allFragments().firstOrNull { it is SharingBottomSheet && it.view != null } as SharingBottomSheet? }
        }
        // the phone offers its chooser for a text to share
        shadowOf(streaming.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        tap(inviteSheet().requireView().findViewById(R.id.share_out))
        val shared = nextStartedActivity(streaming).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("She is streaming live now, watch with me: http://m.app.example/", shared.getStringExtra(Intent.EXTRA_TEXT))

        val invite = inviteSheet()
        val list = invite.requireView().findViewById<RecyclerView>(R.id.recycler)
        for (friend in friends) {
            tap(until("${friend.nick} in the sheet") { (0 until list.childCount).map(list::getChildAt).firstOrNull { friend.nick in texts(it) } })
        }
        tap(until("the confirm button") { invite.dialog!!.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown } })
        for (friend in friends) {
            val dialog = MessagingCommands.of(server).dialog(me.id, friend.id)
            until("the stream in ${friend.nick}'s chat") { dialog.messages.firstOrNull { it.type == MessagingCommands.STREAM && it.body == stream.id } }
        }
        // the streamer's Chats tab (the main screen under the stream) lists both dialogs with the stream's message
        tap(main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(1)) // the tabs: Streams, Chats
        val chats = until("the chats list") { main.findViewById<RecyclerView>(R.id.chats_list) }
        until("the stream in both chats of the list") {
            (0 until chats.childCount).map { texts(chats.getChildAt(it)) }.filter { "Stream" in it && ("Anna" in it || "Vera" in it) }.takeIf { it.size == 2 }
        }
    }

    /**
     * A private stream's Share opens the choice among the streamer's friends, whose confirm button reads its word on its disc;
     * Anna chosen and confirmed gets the stream's message in her dialog (221), Vera, not chosen, none.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPrivateStreamSharedToAFriendShowsInHerChat() {
        val me = newUser("79161234567", "Mila")
        val (anna, vera) = listOf(newUser("79160000003", "Anna"), newUser("79160000004", "Vera"))
        PeopleCommands.of(server).friendsOf(me.id).addAll(listOf(anna.id, vera.id))
        val streaming = ownStreamScreen(me)
        tap(until("the privacy toggle") { streaming.findViewById<View>(R.id.change_private)?.takeIf { it.isShown } })
        val stream = started(streaming, me, R.id.start_private_streaming)
        tap(until("the share button") { streaming.findViewById<View>(R.id.share)?.takeIf { it.isShown } })
        val choice = until("the friends' choice") { streaming.supportFragmentManager.allFragments().firstOrNull { it is SharingBottomSheet && it.view != null } as SharingBottomSheet? }
        val list = choice.requireView().findViewById<RecyclerView>(R.id.recycler)
        tap(until("Anna in the choice") { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Anna" in texts(it) } })
        val confirm = until("the confirm button") { choice.dialog!!.findViewById<ImageView>(R.id.confirm_button)?.takeIf { it.isShown } }
        // a word on the disc: its middle row crosses the strokes of the letters, dark on the disc's colour, more than a shape's one
        assertTrue(strokesAcrossTheMiddle(confirm) { android.graphics.Color.luminance(it) < 0.05f } >= 4)
        tap(confirm)
        until("the stream in Anna's chat") { MessagingCommands.of(server).dialog(me.id, anna.id).messages.firstOrNull { it.type == MessagingCommands.STREAM && it.body == stream.id } }
        assertTrue(MessagingCommands.of(server).dialog(me.id, vera.id).messages.isEmpty())
    }

    /** [streaming]'s viewers count and paid likes count, once both are on the screen and read [viewers] and [paidLikes]. */
    private fun countersRead(streaming: VideoStreamingActivity, viewers: String, paidLikes: String) = until("$viewers viewers and $paidLikes paid likes on the screen", 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        listOf(R.id.viewers_text, R.id.voteUp).map { streaming.findViewById<TextView>(it) }
            .takeIf { counters -> counters.all { it.isShown } && counters.map { it.text.toString() } == listOf(viewers, paidLikes) }
    }

    /** The own stream's screen, open since its start, counts the viewers and the paid likes that the stream's answers (209) tell: two watching and one paid like read 2 and 1. */
    @Test
    fun theOwnStreamsCountersShowItsViewersAndPaidLikes() {
        val me = newUser("79161234567", "Mila")
        val streaming = ownStreamScreen(me)
        val stream = started(streaming, me)
        countersRead(streaming, "0", "0")
        val boris = newUser("79160000002", "Boris", male = true)
        stream.viewers.addAll(listOf(boris.id, newUser("79160000004", "Vera").id))
        MoneyCommands.of(server).services.add(MoneyCommands.Service("i", 5, 1))
        MoneyCommands.of(server).balance(boris.id)[1] = 5
        VideoCommands.of(server).paidLike(boris.id, arrayOf(stream.id, me.id, 1L))
        countersRead(streaming, "2", "1")
    }

    /**
     * On a phone whose volume is low, the own stream's countdown shows the notice to turn it up, which slides away once the
     * stream has started: the screen, drawn at the current time as the phone draws it, shows the header's label, its running
     * time and the viewers strip with no part of the notice's card over them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLowVolumeNoticeLeavesTheHeaderOnceTheStreamStarts() {
        (RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        val me = newUser("79161234567", "Mila")
        val streaming = ownStreamScreen(me)
        val notice = streaming.findViewById<View>(R.id.low_volume_notice)
        started(streaming, me) { until("the notice in the countdown") { notice.takeIf { "Turn up the volume" in shownTexts(it) } } }
        until("the stream's time running in its header", 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            streaming.findViewById<View>(R.id.timer).takeIf { shownTexts(it).joinToString("").any { c -> c in '1'..'9' } }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the notice's slide out (300 ms) played
        val card = drawn(notice).getPixel(notice.width / 2, 1)
        // a phone draws each frame at its time; here the window's drawing time stays 0 unless set
        val screen = streaming.window.decorView
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        val picture = drawn(screen)
        for (id in listOf(R.id.header_label, R.id.timer, R.id.score_viewers_wrapper)) {
            val shown = Rect().also { assertTrue(streaming.findViewById<View>(id).getGlobalVisibleRect(it)) }
            val pixels = (shown.left until shown.right).flatMap { x -> (shown.top until shown.bottom).map { y -> picture.getPixel(x, y) } }
            // their white words alone are the card's colour there
            assertTrue("${streaming.resources.getResourceEntryName(id)} not under the notice", pixels.count { it == card } < pixels.size / 10)
        }
    }

    /** With two viewers watching, the public stream's Share opens the choice among the streamer's friends: Anna chosen and confirmed gets the stream's message in her dialog (221). */
    @Test
    fun aPublicStreamWithViewersSharedToAFriendShowsInHerChat() {
        val me = newUser("79161234567", "Mila")
        val anna = newUser("79160000003", "Anna")
        PeopleCommands.of(server).friendsOf(me.id).add(anna.id)
        val streaming = ownStreamScreen(me)
        val stream = started(streaming, me)
        stream.viewers.addAll(listOf(newUser("79160000002", "Boris", male = true).id, newUser("79160000004", "Vera").id))
        countersRead(streaming, "2", "0")
        tap(until("the share button") { streaming.findViewById<View>(R.id.share)?.takeIf { it.isShown } })
        val choice = until("the friends' choice") { streaming.supportFragmentManager.allFragments().firstOrNull { it is SharingBottomSheet && it.view != null } as SharingBottomSheet? }
        // the viewers watching, asked for (223) to be in the choice already
        assertEquals(listOf(stream.id, 2L, 1L), (server.received.last { it[0] == 223L }[1] as Array<*>).toList())
        val list = choice.requireView().findViewById<RecyclerView>(R.id.recycler)
        tap(until("Anna in the choice") { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Anna" in texts(it) } })
        tap(until("the confirm button") { choice.dialog!!.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown && it.isEnabled } })
        until("the stream in Anna's chat") { MessagingCommands.of(server).dialog(me.id, anna.id).messages.firstOrNull { it.type == MessagingCommands.STREAM && it.body == stream.id } }
    }

    /** A viewer removed from a stream has her comment refused (210) as one whose comments are blocked: the app's client sends it, the stream keeps none. */
    @Test
    fun aRemovedViewersCommentIsRefused() {
        val me = newUser("79161234567", "Mila")
        val stream = VideoCommands.of(server).startStream(newUser("79160000001", "Anna").id, 0L)
        stream.kicked.add(me.id)
        signedInMainScreen(server, me)
        val network = Components.getNetworkComponent()
        val answer = VideoStreamServerDataSource(network.getIServerDataSource(), network.getIServerDataParser())
            .manageStreamViewingComment(stream.id, "Hello, Anna", 0, 0).timeout(10, java.util.concurrent.TimeUnit.SECONDS).blockingGet()
        assertTrue(answer.manageStreamViewingAnswer is ManageStreamViewingAnswerComment)
        assertTrue(stream.comments.isEmpty())
    }

    /**
     * Anna's live stream and her ended one, shared into her dialog with her friend Mila (221): in the chat the live one's row
     * reads that Anna is live, with the watch action, and a tap opens that stream's viewer, which joins it (210); the ended
     * one reads that it is over.
     */
    @Test
    fun aFriendsStreamSharedIntoTheChatShowsItsStreamerAndOpensItsViewer() {
        streamingConfigAtMediaStandIn()
        val (me, anna) = newUser("79161234567", "Mila") to newUser("79160000001", "Anna")
        PeopleCommands.of(server).friendsOf(me.id).add(anna.id)
        val dialog = MessagingCommands.of(server).dialog(me.id, anna.id)
        val ended = VideoCommands.of(server).startStream(anna.id, 0L).apply { finished = true }
        MessagingCommands.of(server).post(dialog, anna.id, MessagingCommands.STREAM, ended.id)
        val live = VideoCommands.of(server).startStream(anna.id, 0L)
        MessagingCommands.of(server).post(dialog, anna.id, MessagingCommands.STREAM, live.id)
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Anna's row") { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Anna" in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val messages = until("the chat") { chat.supportFragmentManager.allFragments().firstOrNull { it is ChatFragment && it.view != null } }
            .requireView().findViewById<RecyclerView>(R.id.messages_list)
        val rows = { (0 until messages.childCount).map(messages::getChildAt) }
        until("the ended stream over") { rows().firstOrNull { L10n.localize("streaming_is_over") in shownTexts(it) } }
        val row = until("the live stream with its streamer and action") {
            rows().firstOrNull { "Anna is live now" in shownTexts(it) && L10n.localize("streaming_watch_stream") in shownTexts(it) }
        }
        tap(row)
        val intent = nextStartedActivity(chat)
        assertEquals(StreamViewerActivity::class.java.name, intent.component!!.className)
        assertEquals(live.id, intent.getLongExtra(StreamViewerActivity.BUNDLE_STREAM_ID, 0))
        Robolectric.buildActivity(StreamViewerActivity::class.java, intent).setup()
        until("Mila watching the stream") { (me.id in live.viewers).takeIf { it } }
    }
}
