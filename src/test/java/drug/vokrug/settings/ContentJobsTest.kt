package drug.vokrug.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import drug.vokrug.R
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.stories.presentation.StoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AuthCommands
import server.ContentCommands
import server.EventsCommands
import server.StandInServer
import java.time.Duration

/** Content jobs from the program's start, signed in against the stand-in (SignedInStart). */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    private val server = StandInServer()
    private val content get() = ContentCommands.of(server)
    private lateinit var user: AuthCommands.User
    private val main: MaterialMainActivity by lazy { signedInMainScreen(server, user) }

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun start() {
        user = AuthCommands.of(server).newUser("79161234567", "secret")
    }

    @Test
    fun settingsFromTheDrawerSendAPrivacyChoiceToTheServer() {
        val settings = open(main.window.decorView.findViewWithTag<View>(DrawerTag.SETTINGS), main)
        preferences(settings).findPreference<Preference>(settings.getString(R.string.privacy))!!.performClick()
        val privacy = open(null, settings)
        // photos in messages: friends only (setting 24 on)
        privacy.findViewById<Spinner>(R.id.spinner).setSelection(1)
        until("setting 24 on at the stand-in") { content.settings.values.firstOrNull()?.get(24L)?.takeIf { it == "1" } }
    }

    @Test
    fun theEventsTabShowsTheFeedTheServerKeeps() {
        EventsCommands.of(server).add(1L, user.id, 1L, "at the sea", arrayOf())
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(2).performClick()
        until("the status in the events feed") { textView(main.window.decorView, "at the sea") }
    }

    @Test
    fun aTextNoticeWrittenOnTheWallReachesTheServer() {
        content.walls.add(ContentCommands.Wall("msk", "", "Moscow", true, true, false, 0L))
        user.region = "msk"
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(3).performClick()
        val write = until("the wall's write button") { main.findViewById<View>(R.id.btn_create_notice) }
        content.pushWalls()
        val intent = until("the notice screen") {
            // past the button's 600 ms debounce on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            write.performClick()
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == SelectMessageActivity::class.java.name }
        }
        val select = Robolectric.buildActivity(SelectMessageActivity::class.java, intent).setup().get()
        idleMainLooper()
        select.findViewById<EditText>(drug.vokrug.uikit.R.id.input).setText("hello wall")
        select.findViewById<View>(drug.vokrug.uikit.R.id.btn_main_action).performClick()
        until("the notice screen's result") { shadowOf(select).resultIntent }
        shadowOf(main).receiveResult(intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals("hello wall", until("the notice at the stand-in") { content.notices["msk"]?.firstOrNull() }.content)
    }

    @Test
    fun aStoryTheServerShowsOpensAndItsProgressIsSent() {
        val main = main // signed in before the stand-in pushes the story
        content.showStory(7L, 70L, "News", true, arrayOf(70L, 0L, "first slide", ""), arrayOf(71L, 0L, "second slide", ""))
        val controller = Robolectric.buildActivity(StoriesActivity::class.java, nextStartedActivity(main)).setup()
        val stories = controller.get()
        assertEquals("News", until("the story's title") { stories.findViewById<TextView>(R.id.title_text).text.toString().ifEmpty { null } })
        // closed on its first slide: the closed screen sends the story's progress
        stories.findViewById<View>(R.id.close_button).performClick()
        assertTrue(stories.isFinishing)
        controller.pause().stop().destroy()
        val progress = until("the story's progress at the stand-in") { content.storyProgress.firstOrNull() }
        assertEquals(listOf(user.id, 7L, 70L), progress.take(3))
    }

    @Test
    fun theDebugMonitorItemStaysHidden() {
        assertEquals(View.GONE, main.window.decorView.findViewWithTag<View>(DrawerTag.DEBUG_MONITOR).visibility)
    }

    private fun open(item: View?, from: android.app.Activity): PreferenceFragmentActivity {
        item?.performClick()
        val activity = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(from)).setup().get()
        idleMainLooper()
        return activity
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun preferences(activity: PreferenceFragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
}
