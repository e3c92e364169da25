package drug.vokrug.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.SmsManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.telephony.ISms
import com.google.android.gms.common.GoogleApiAvailability
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.FullScreenEdit
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBottomSheet
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.postphoto.PostPhotoActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.activity.settings.ThemePreferenceDialogFragment
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.assertApart
import drug.vokrug.app.freshStart
import drug.vokrug.app.backTo
import drug.vokrug.app.holdAnswers
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.overflow
import drug.vokrug.app.shownTexts
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.app.tap
import drug.vokrug.app.tapRow
import drug.vokrug.app.texts
import drug.vokrug.app.views
import drug.vokrug.app.drawn
import drug.vokrug.auth.drawerItem
import drug.vokrug.auth.tapPreference
import drug.vokrug.broadcast.BroadcastSettingsActivity
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.profile.PeopleJobsTest
import drug.vokrug.stories.presentation.StoriesActivity
import drug.vokrug.system.ClientCore
import drug.vokrug.system.DBWrapper
import drug.vokrug.system.contact.ContactsStorage2
import drug.vokrug.system.db.DBConnection
import drug.vokrug.uikit.widget.image.IHasContent
import drug.vokrug.utils.AnnouncementBuilder
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.AuthCommands
import server.BadgesCommands
import server.ContentCommands
import server.EventsCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/** Content jobs from the program's start, signed in against the stand-in (SignedInStart). */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    private val server = StandInServer()
    private val content get() = ContentCommands.of(server)
    private lateinit var user: AuthCommands.User
    private val main: MaterialMainActivity by lazy { signedInMainScreen(server, user) }

    private companion object { const val EVENTS = 2; const val WALL = 3 }

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun start() {
        user = AuthCommands.of(server).newUser("79161234567", "secret").apply { nick = "Nina"; year = Calendar.getInstance().get(Calendar.YEAR) - 30L; day = 1 }
    }

    @Test
    fun settingsFromTheDrawerSendAPrivacyChoiceToTheServer() {
        val settings = open(drawerItem(main, DrawerTag.SETTINGS), main)
        settings.tapPreference(settings.getString(R.string.privacy))
        val privacy = open(null, settings)
        // photos in messages: friends only (setting 24 on), picked from the list the row opens
        tap(until("the row of photos in messages") { textView(privacy.window.decorView, "Photos in messages") }.let { title -> generateSequence(title as View) { it.parent as View }.first { it.parent is RecyclerView } })
        val choices = views(until("the row's list") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }).filterIsInstance<ListView>().single()
        val friendsOnly = until("Friends only in the list") { (0 until choices.childCount).map { choices.getChildAt(it) }.firstOrNull { it.isShown && "Friends only" in texts(it) } }
        tapRow(choices, friendsOnly)
        until("setting 24 on at the stand-in") { content.settings.values.firstOrNull()?.get(24L)?.takeIf { it == "1" } }
    }

    @Test
    fun darkChosenInTheSettingsDrawsTheScreensDarkFromTheNextStart() {
        val settings = open(drawerItem(main, DrawerTag.SETTINGS), main)
        val (follow, dark) = themeChoices(settings).let { it[R.id.radio_follow]!! to it[R.id.radio_night]!! }
        assertTrue("the phone's theme checked", follow.isChecked)
        tap(dark)
        // the check mark moves to Dark
        assertTrue(android.R.attr.state_checked in dark.checkMarkDrawable.state)
        assertFalse(android.R.attr.state_checked in follow.checkMarkDrawable.state)
        tap(views(dark.rootView).single { it.id == R.id.primary_button })
        until("the settings closed") { settings.isFinishing.takeIf { it } }
        // the program restarts through its start, as the theme change asks: the last screen started is the Launcher
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.toList()
        assertEquals(Launcher::class.java.name, started.first().component!!.className)
        // the program started anew: a new process, with AppCompat's theme as a process starts it, and the phone's configuration
        // (not night; the dark screens before left theirs on the test's application)
        ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        freshStart(server)
        idleMainLooper()
        RuntimeEnvironment.setQualifiers("notnight")
        val mainAgain = signedInMainScreen(server, user)
        // the drawer's items read light text on a dark row
        val friends = drawerItem(mainAgain, DrawerTag.FRIENDS)
        assertTrue(Color.luminance((friends.background as ColorDrawable).color) < 0.1f)
        assertTrue(Color.luminance(friends.findViewById<TextView>(R.id.menu_title).currentTextColor) > 0.6f)
        // the Theme row reads Dark, and its dialog has Dark checked
        val settingsAgain = open(drawerItem(mainAgain, DrawerTag.SETTINGS), mainAgain)
        assertEquals("Dark", preferenceRow(settingsAgain, R.string.theme_management).findViewById<TextView>(android.R.id.summary).text.toString())
        assertTrue(themeChoices(settingsAgain)[R.id.radio_night]!!.isChecked)
    }

    @Test
    fun aboutShowsTheVersionAndItsDocuments() {
        val settings = open(drawerItem(main, DrawerTag.SETTINGS), main)
        settings.tapPreference(settings.getString(R.string.about))
        val about = open(null, settings)
        assertEquals(listOf("Version 5.0.8 (build 1927)", "Privacy Policy", "Terms of Use"), shownTexts(about.findViewById(R.id.settings_fragment)))
    }

    /** The theme dialog's options by id, opened from [settings]' Theme row. */
    private fun themeChoices(settings: PreferenceFragmentActivity): Map<Int, CheckedTextView> {
        settings.tapPreference(settings.getString(R.string.theme_management))
        val dialog = until("the theme dialog") { settings.supportFragmentManager.fragments.filterIsInstance<ThemePreferenceDialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        return views(dialog).filterIsInstance<CheckedTextView>().associateBy { it.id }
    }

    /** The row of the preference [key] on [settings]' list. */
    private fun preferenceRow(settings: PreferenceFragmentActivity, key: Int): View {
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
        val position = (fragment.listView.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(settings.getString(key))
        fragment.listView.scrollToPosition(position)
        return until("the row of ${settings.getString(key)}") { fragment.listView.findViewHolderForAdapterPosition(position)?.itemView }
    }

    @Test
    fun settingsFromTheDrawerSwitchTheLanguageAfterTheRestartQuestion() {
        var screen = main
        assertEquals("the sign-in's enter", 1, DBConnection.getEnterCount())
        for ((choice, question, words) in listOf(
            Triple(listOf("Русский", "ru"), listOf("The language will change after a restart", "Restart"), listOf("Чаты", "Чаты", "Друзья",
                "События", "Стена", "Поиск", "Трансляции", "Друзья", "Гости", "Рейтинг", "Пригласить друзей", "Люди рядом", "Настройки", "Поддержка", "Выход", "Женский", "Не выбрано")),
            Triple(listOf("English", "en"), listOf("Язык сменится после перезапуска", "Перезапустить"), listOf("Chats", "Chats", "Friends",
                "Events", "Wall", "Search", "Streams", "Friends", "Guests", "Rating", "Invite friends", "People nearby", "Settings", "Support", "Exit", "Female", "Not set")))) {
            val settings = open(drawerItem(screen, DrawerTag.SETTINGS), screen)
            val left = shownDialogs()
            settings.tapPreference(settings.getString(R.string.language))
            // one tap, one dialog: the row's titled list
            val list = (shownDialogs() - left).single().window!!.decorView
            assertTrue(L10n.localize("preference_language") in shownTexts(list))
            val choices = views(list).filterIsInstance<ListView>().single()
            // the list opens at the current language: the user scrolls to the new one
            val position = (0 until choices.count).single { choices.getItemAtPosition(it).toString() == choice[0] }
            choices.setSelection(position)
            tapRow(choices, until("${choice[0]} in the list") { choices.getChildAt(position - choices.firstVisiblePosition)?.takeIf { choice[0] in texts(it) } })
            val restart = until("the restart question") { shownDialogs().map { it.window!!.decorView }.singleOrNull { question[0] in shownTexts(it) } }
            tap(views(restart).single { it is Button && it.text.toString() == question[1] })
            until("the language at the stand-in") { server.received.firstOrNull { it[0] == 122L && it[1] == choice[1] } }
            until("the settings closed") { true.takeIf { settings.isFinishing } }
            // back on the main screen, the program restarts through its start and opens it anew: its toolbar, tabs and
            // drawer read the new language, and so do the own profile's sex and relationship rows
            backTo(screen, settings)
            val launcher = Robolectric.buildActivity(Launcher::class.java, nextStartedActivity(screen)).setup().get()
            screen = Robolectric.buildActivity(MaterialMainActivity::class.java, nextStartedActivity(launcher)).setup().get()
            idleMainLooper()
            // a restart is no new enter: nothing opens over the new main screen (a 2nd enter opens Invite friends)
            assertEquals(null, shadowOf(screen).nextStartedActivityForResult?.intent)
            assertEquals(emptyList<Any>(), shownDialogs())
            assertEquals(1, DBConnection.getEnterCount())
            assertEquals(words, shownTexts(screen.findViewById(R.id.toolbar)) + shownTexts(screen.findViewById(R.id.my_tab_host)) +
                DrawerTag.values().flatMap { shownTexts(drawerItem(screen, it)) } + ownProfileRows(screen))
        }
    }

    /** The own profile's sex and relationship rows, opened from the drawer's avatar and closed again. */
    private fun ownProfileRows(main: MaterialMainActivity): List<String> {
        drawerItem(main, DrawerTag.FRIENDS) // the drawer opened
        tap(main.findViewById(R.id.avatar_click_anchor))
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val captions = views(profile.window.decorView).filter { it.id == R.id.profile_data_caption && it.isShown }
        return listOf("profile_sex", "profile_relations").map { key -> captions.first { (it as TextView).text == L10n.translate(key) } }
            .map { (it.parent as View).findViewById<TextView>(R.id.profile_data).text.toString() }
            .also { backTo(main, profile) }
    }

    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    @Test
    fun aContactInvitedFromTheDrawerGetsAnSmsAndTheServerHearsOfIt() {
        addressBook()
        // the phone sends SMS
        ShadowServiceManager.addBinderService("isms", ISms::class.java, object : ISms.Default() { override fun asBinder() = Binder() })
        // the address book as this sign-in read it (the contacts store outlives each test's app)
        until("the address book read at sign-in") { ContactsStorage2.getInstance(main).contacts.firstOrNull { it.displayName == "Annie Kay" && it.uid == null } }
        tap(drawerItem(main, DrawerTag.INVITE_FRIENDS))
        val invite = Robolectric.buildActivity(InviteActivity::class.java, nextStartedActivity(main)).setup().get()
        val row = until("Annie Kay in the address book's list") { textView(invite.window.decorView, "Annie Kay")?.parent?.parent as View? }
        tap(row.findViewById(R.id.cost_text))
        assertEquals("8 (916) 000-00-02", shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams.destinationAddress)
        assertEquals(listOf("8 (916) 000-00-02"), until("the invite at the stand-in") { content.smsInvites[user.id] })
    }

    @Test
    fun aUserOfferedNoCoinsForInvitesIsShownTheInviteScreensWords() {
        // the server's experiment opens the invite screen, without the coins' offer, at this first enter
        server.setConfig(drug.vokrug.config.Config.EXPERIMENT_SHOW_INVITES_AFTER_LOGIN.confKey, """{"id": 1, "logins": [0]}""")
        addressBook()
        val invite = Robolectric.buildActivity(InviteActivity::class.java, nextStartedActivity(main)).setup().get()
        assertEquals("Invite friends", invite.supportActionBar!!.title.toString())
        val row = until("Annie Kay in the address book's list") { textView(invite.window.decorView, "Annie Kay")?.parent?.parent as View? }
        assertEquals("Invite", row.findViewById<TextView>(R.id.cost_text_text).text.toString())
        assertNotNull(textView(invite.window.decorView, "Invite friends from your address book by SMS"))
    }

    private fun addressBook() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PeopleJobsTest.AddressBook::class.java, ContactsContract.AUTHORITY)
    }

    @Test
    fun aWallSwitchedOnInTheLiveChatSettingsStaysOnAndShowsItsNoticesFromTheNextSignInToo() {
        content.walls.add(ContentCommands.Wall("spb", "", "Saint Petersburg", false, false, false, 0L))
        spbNotice()
        val (settings, walls) = liveChatSettings(main)
        val switch = switchOf(walls)
        assertFalse(switch.isChecked)
        tap(switch)
        until("the subscription at the stand-in") { content.subscriptions[user.id]?.takeIf { it["spb"] == true } }
        // back on the main screen, the wall's tab shows its notices
        backTo(main, walls, settings)
        // the drawer they were opened from closes with Back, sliding out frame by frame
        main.onBackPressed()
        until("the drawer closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.findViewById<DrawerLayout>(R.id.drawer).apply { computeScroll() }.takeUnless { it.isDrawerVisible(GravityCompat.START) }
        }
        wallShows(main, "hi from Saint Petersburg")
        // the next sign-in: the wall is still on, on its tab and in the settings
        freshStart(server)
        val mainAgain = signedInMainScreen(server, user)
        wallShows(mainAgain, "hi from Saint Petersburg")
        assertTrue(switchOf(liveChatSettings(mainAgain).second).isChecked)
    }

    @Test
    fun aChosenWallThatIsOffIsSwitchedOnByItsStubsButtonAndShowsItsNotices() {
        content.walls.add(ContentCommands.Wall("spb", "", "Saint Petersburg", false, false, false, 0L))
        spbNotice()
        openTab(WALL)
        val stub = until("the wall's stub") { main.findViewById<View>(R.id.stub)?.takeIf { it.isShown } }
        assertEquals(listOf("Switch the wall on to read it", "Switch on"), shownTexts(stub))
        tap(stub.findViewById(R.id.button))
        until("the subscription at the stand-in") { content.subscriptions[user.id]?.takeIf { it["spb"] == true } }
        wallShows(main, "hi from Saint Petersburg")
        assertFalse(stub.isShown)
    }

    /** Anna's notice on the wall of spb. */
    private fun spbNotice() {
        val anna = AuthCommands.of(server).newUser("79160000011", "secret").apply { nick = "Anna"; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1 }
        content.notices["spb"] = CopyOnWriteArrayList(listOf(ContentCommands.Notice(1L, anna, 0L, 0L, "hi from Saint Petersburg")))
    }

    /** [main]'s Wall tab, opened from the tab bar, once it shows the notice [text]. */
    private fun wallShows(main: MaterialMainActivity, text: String) {
        openTab(WALL, main)
        shownInList(text, 100) { views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == drug.vokrug.contentlist.R.id.list && it.isShown } }
    }

    @Test
    fun aThemedWallWithoutLocationAsksForItInsteadOfSubscribing() {
        val switch = liveChatSettingsSwitch(ContentCommands.Wall("spb", "dating", "Dating", false, false, false, 0L))
        val row = switch.rootView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_request_permissions).visibility)
        tap(switch)
        val walls = switch.context as android.app.Activity
        assertTrue(until("a location permission asked") { shadowOf(walls).lastRequestedPermission }.requestedPermissions.any { "LOCATION" in it })
    }

    /** A themed wall that is on, with the location granted and available, shows its notices, not the stub asking for the location. */
    @Test
    fun aThemedWallWithTheLocationGrantedShowsItsNoticesNotTheGeoStub() {
        val app = RuntimeEnvironment.getApplication()
        GoogleApiAvailability.getInstance().installFor(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        content.walls.add(ContentCommands.Wall("spb", "dating", "Dating", false, true, false, 0L))
        val anna = AuthCommands.of(server).newUser("79160000011", "secret").apply { nick = "Anna"; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1 }
        content.notices["dating"] = CopyOnWriteArrayList(listOf(ContentCommands.Notice(1L, anna, 0L, 0L, "hi from Dating")))
        openTab(WALL)
        val shown = until("the wall's notice or the stub asking for the location") {
            shownTexts(main.window.decorView).takeIf { "hi from Dating" in it || "Allow location to read this wall" in it }
        }
        assertFalse("the stub asking for the location instead of the wall: $shown", "Allow location to read this wall" in shown)
        wallShows(main, "hi from Dating")
    }

    /** The switch of [wall], the one wall the server tells the app of as it signs in, in the settings' live chats (BroadcastSettingsActivity). */
    private fun liveChatSettingsSwitch(wall: ContentCommands.Wall): SwitchCompat {
        content.walls.add(wall)
        return switchOf(liveChatSettings(main).second)
    }

    /** The settings opened from [main]'s drawer and their live chats (BroadcastSettingsActivity) opened from them. */
    private fun liveChatSettings(main: MaterialMainActivity): Pair<PreferenceFragmentActivity, BroadcastSettingsActivity> {
        val settings = open(drawerItem(main, DrawerTag.SETTINGS), main)
        settings.tapPreference(settings.getString(R.string.live_chats))
        return settings to Robolectric.buildActivity(BroadcastSettingsActivity::class.java, nextStartedActivity(settings)).setup().get()
    }

    /** The shown switch of the one wall in the live chats [walls]. */
    private fun switchOf(walls: BroadcastSettingsActivity) =
        until("the wall's switch") { walls.findViewById<SwitchCompat>(R.id.switcher)?.takeIf { it.isShown } }

    @Test
    fun theEventsTabShowsFriendsPostsAndStatusesAndTheirOwnPages() {
        val events = EventsCommands.of(server)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        for ((i, nick) in listOf("Anna", "Boris").withIndex()) {
            val friend = AuthCommands.of(server).newUser("7916000002$i", "secret").apply { this.nick = nick; male = i == 1; this.year = year - 25L - i; day = 1 }
            PeopleCommands.of(server).friendsOf(user.id).add(friend.id)
            PeopleCommands.of(server).friendsOf(friend.id).add(user.id)
            events.add(1L, friend.id, 1L, "$nick at the sea", arrayOf())
            events.add(4L, friend.id, 1L, "$nick's post", arrayOf())
        }
        openTab(EVENTS)
        val feed = until("the newest post in the events feed") { textView(main.window.decorView, "Boris's post")?.takeIf { it.isShown } }
            .let { text -> generateSequence(text as View) { it.parent as? View }.firstNotNullOf { it as? RecyclerView } }
        // newest first, read scrolling down, each under its author's nick, sex and age
        val rows = listOf("Boris's post", "Boris at the sea", "Anna's post", "Anna at the sea").map { text ->
            shownInList(text, 100) { feed }.also { shown ->
                val author = if ("Anna" in text) listOf("Anna", "F 25") else listOf("Boris", "M 26")
                assertTrue("$text by $author", texts(generateSequence(shown as View) { it.parent as View }.first { it.parent === feed }).containsAll(author))
            }
        }
        // the post's comment button opens the post's own page, where a comment is written
        tap(generateSequence(rows[2].parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.comment)?.takeIf { it.isShown } })
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the post on its page") { textView(details.window.decorView, "Anna's post")?.takeIf { it.isShown } }
        until("the comment input") { details.findViewById<EditText>(drug.vokrug.uikit.R.id.input)?.takeIf { it.isShown } }.setText("nice")
        tap(details.findViewById(drug.vokrug.uikit.R.id.btn_main_action))
        assertEquals("nice", until("the comment at the stand-in") { events.posts.first { it.text == "Anna's post" }.comments.firstOrNull() }.text)
        until("the comment under the post") { textView(details.window.decorView, "nice")?.takeIf { it.isShown } }
        until("the comment counted on the post's card") { details.findViewById<TextView>(R.id.comment_count).takeIf { it.text.toString() == "1" } }
        // a status's own page by its deep link ("news", as a comment notification opens it)
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("frim://news?id=" + events.posts.first { it.text == "Boris at the sea" }.id))))
        val status = Robolectric.buildActivity(EventDetailsActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the status on its page") { textView(status.window.decorView, "Boris at the sea")?.takeIf { it.isShown } }
    }

    @Test
    fun aFriendsPostOpenedByItsLinkBeforeTheFeedOffersItsMenu() {
        val events = EventsCommands.of(server)
        events.add(4L, friend("Anna", "79160000021").id, 1L, "Anna's post", arrayOf())
        // the post comes only after the page is first drawn, as over a slow network
        val drawn = server.holdAnswers(184)
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("frim://news?id=" + events.posts[0].id))))
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, nextStartedActivity(main)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        drawn.countDown()
        until("the post on its page") { textView(details.window.decorView, "Anna's post")?.takeIf { it.isShown } }
        assertTrue(L10n.translate("action_hide") in overflow(details))
    }

    @Test
    fun aLikeOnAStatusInTheEventsFeedReachesTheServer() {
        val events = EventsCommands.of(server)
        events.add(1L, user.id, 1L, "at the sea", arrayOf())
        openTab(EVENTS)
        val row = until("the status's row with its like") {
            textView(main.window.decorView, "at the sea")?.let { text -> generateSequence(text.parent as View?) { it.parent as? View }
                .firstOrNull { it.findViewById<View>(R.id.like)?.isShown == true } }
        }
        tap(row.findViewById(R.id.like))
        assertTrue("the like counted on the row", row.findViewById<TextView>(R.id.like_count).text.isNotEmpty())
        assertEquals(setOf(user.id), until("the like at the stand-in") { events.posts[0].likes.takeIf { it.isNotEmpty() } })
        // a second tap takes the like back
        tap(row.findViewById(R.id.like))
        assertTrue("the like uncounted on the row", row.findViewById<TextView>(R.id.like_count).text.isEmpty())
        until("the like taken back at the stand-in") { true.takeIf { events.posts[0].likes.isEmpty() } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPhotoChosenFromTheGalleryIsPostedToTheFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "sea.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 136, 229)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        openTab(EVENTS)
        tap(until("the feed's add photo button") { main.findViewById<View>(R.id.add_photo) })
        val sheet = until("the image choice") { main.supportFragmentManager.fragments.filterIsInstance<ChooseImagesBottomSheetDialogFragment>().firstOrNull()?.dialog }
        tap(sheet.findViewById(drug.vokrug.uikit.R.id.btn_choose_from_gallery))
        val gallery = nextStartedActivity(main)
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val post = Robolectric.buildActivity(PostPhotoActivity::class.java, nextStartedActivity(main)).setup().get()
        post.findViewById<EditText>(drug.vokrug.uikit.R.id.input).setText("the sea")
        tap(post.findViewById(drug.vokrug.uikit.R.id.btn_main_action))
        val posted = until("the photo post at the stand-in") { EventsCommands.of(server).posts.firstOrNull { it.text == "the sea" } }
        assertEquals(2L, posted.contentType)
        assertTrue("the post screen closed", post.isFinishing)
        // the upload's row (its Cancel) gives way to the post's, as the other rows: the avatar, nick and date, the Menu, then the photo
        val row = until("the post's row with its Menu") { (textView(main.window.decorView, "the sea")?.takeIf { it.isShown }?.parent as View?)?.takeIf { it.findViewById<View>(R.id.context_menu)?.isShown == true } }
        assertTrue("the row under the user's nick", "Nina" in texts(row))
        until("the photo drawn in the row") { row.findViewById<ImageView>(R.id.image_content).takeIf { (it.drawable as? IHasContent)?.hasContent() == true } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the photo fades in
        assertFalse("no upload's row left", views(main.window.decorView).any { it.id == R.id.action_cancel && it.isShown })
        assertApart(*listOf(R.id.avatar, R.id.user_info, R.id.time, R.id.context_menu, R.id.image_content).map { row.findViewById<View>(it) }.toTypedArray())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFriendsPhotoInTheFeedOpensTheGalleryWithThePhotoAndItsMenu() {
        val anna = AuthCommands.of(server).newUser("79160000021", "secret").apply { nick = "Anna"; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1 }
        PeopleCommands.of(server).friendsOf(user.id).add(anna.id)
        PeopleCommands.of(server).friendsOf(anna.id).add(user.id)
        val sea = ByteArrayOutputStream().also { Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 136, 229)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        for (type in listOf("newsImage3", "newsImage4", "newsImage5")) server.putFile(type, "77", sea.toByteArray())
        EventsCommands.of(server).add(4L, anna.id, 2L, "Anna at the sea", arrayOf(77L))
        /** The gallery of Anna's photo, tapped in the feed of [main]. */
        fun gallery(main: MaterialMainActivity): View {
            openTab(EVENTS, main)
            val row = until("the photo's row") { textView(main.window.decorView, "Anna at the sea")?.takeIf { it.isShown }?.parent as View? }
            tap(row.findViewById(R.id.image_content))
            return until("the gallery") { (main.supportFragmentManager.findFragmentByTag("photo_gallery") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }.window!!.decorView
        }
        /** The gallery's toolbar menu, from its overflow button, once it shows its two items. */
        fun menu(gallery: View): ListView {
            tap(views(gallery.findViewById<View>(R.id.toolbar)).single { it.javaClass.simpleName == "OverflowMenuButton" }.also { assertTrue("the overflow's size", it.width > 0 && it.height > 0) })
            val menu = until("the menu shown") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
            val list = views(menu).filterIsInstance<ListView>().single()
            until("the menu's items") { shownTexts(list).takeIf { it.size == 2 } }
            return list
        }
        val gallery = gallery(main)
        // the pager takes the screen and draws the photo, fitted to it
        val pager = gallery.findViewById<View>(R.id.pager)
        val photo = until("the photo in the pager") { views(pager).filterIsInstance<ImageView>().firstOrNull { it.isShown && (it.drawable as? BitmapDrawable)?.bitmap?.height == 480 } }
        assertEquals("the pager takes the screen", listOf(gallery.width, gallery.height), listOf(pager.width, pager.height))
        assertTrue("the photo on the screen", photo.getGlobalVisibleRect(Rect()))
        // the photo (3:4, as wide as the screen) fitted in the middle, the dark background above it
        val (middle, top) = drawn(pager).let { listOf(it.getPixel(pager.width / 2, pager.height / 2), it.getPixel(pager.width / 2, 2)) }
        assertTrue("the photo's blue drawn", Color.blue(middle) > 200 && Color.red(middle) < 60)
        assertTrue("no photo above its middle place", Color.blue(top) < 60)
        // the toolbar's menu, from its overflow button: what a friend's post offers, each doing its work
        val toolbar = gallery.findViewById<Toolbar>(R.id.toolbar)
        assertTrue("Anna in the title", toolbar.title.startsWith("Anna"))
        val list = menu(gallery)
        assertEquals(listOf("Notify me of this user's posts", "Hide"), shownTexts(list))
        tapRow(list, list.getChildAt(0))
        until("the notifications of Anna's posts asked for at the stand-in") { server.received.firstOrNull { it[0] == 180L && (it[1] as Array<*>).toList() == listOf(anna.id, 2L) } }
        until("the stand-in's answer kept for Anna") { Components.getUserStorageComponent().getUser(anna.id).takeIf { it.isOptionEnabled(2L) } }
        // the stand-in keeps the options and answers them: the gallery opened again offers the other label, and so it does
        // from the next sign-in, whose friends list tells Anna's options
        tap(views(toolbar).single { it is ImageButton })
        assertEquals(listOf("Stop notifications of this user's posts", "Hide"), shownTexts(menu(gallery(main))))
        freshStart(server)
        assertEquals(listOf("Stop notifications of this user's posts", "Hide"), shownTexts(menu(gallery(signedInMainScreen(server, user)))))
    }

    @Test
    fun theWallShowsItsNoticesAndTheUsersNewNotice() {
        val anna = AuthCommands.of(server).newUser("79160000011", "secret").apply { nick = "Anna"; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1 }
        // two notices on the wall, newest first
        content.notices["msk"] = CopyOnWriteArrayList(listOf("hi all", "anyone here?").mapIndexed { i, text -> ContentCommands.Notice(i + 1L, anna, 0L, 0L, text) }.reversed())
        writeOnTheWall(0L, "hello wall")
        assertEquals("hello wall", until("the notice at the stand-in") { content.notices["msk"]?.firstOrNull()?.takeIf { it.author == user } }.content)
        // newest first, read scrolling down (the wall's page may be made anew meanwhile), each under its author's nick
        val rows = listOf("hello wall" to "Nina", "anyone here?" to "Anna", "hi all" to "Anna").map { (text, author) ->
            val shown = shownInList(text, 100) { views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == drug.vokrug.contentlist.R.id.list && it.isShown } }
            generateSequence(shown as View) { it.parent as View }.first { it.parent is RecyclerView }.also { assertTrue("$text by $author", author in texts(it)) }
        }
        // another user's notice: its menu button offers what a user may do with it, in words
        tap(rows.last().findViewById(drug.vokrug.contentlist.R.id.icon_more))
        val menu = until("the notice's menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        assertEquals(listOf("Profile", "Message", "Add to friends", "Report message"), until("the menu's items") { shownTexts(menu).takeIf { it.isNotEmpty() } })
    }

    /** The photo complaint of another user's notice on the wall: the reason chosen on its sheet reaches the server with the photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the sheet's eight reasons fit, as they don't on Robolectric's 470dp
    fun aReasonChosenOnTheWallsPhotoComplaintSheetReachesTheServer() {
        val anna = AuthCommands.of(server).newUser("79160000011", "secret").apply { nick = "Anna"; photo = 7L }
        content.notices["msk"] = CopyOnWriteArrayList(listOf(ContentCommands.Notice(1L, anna, 0L, 0L, "hi all")))
        moscowWall(0L)
        openTab(WALL)
        val row = generateSequence(shownInList("hi all", 100) { views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == drug.vokrug.contentlist.R.id.list && it.isShown } } as View) { it.parent as View }.first { it.parent is RecyclerView }
        tap(row.findViewById(drug.vokrug.contentlist.R.id.icon_more))
        val menu = views(until("the notice's menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }).filterIsInstance<ListView>().single()
        tapRow(menu, until("the photo complaint item") { (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { "Report photo" in shownTexts(it) } })
        val reasons = until("the complaint reasons") { (ShadowDialog.getLatestDialog() as? ComplaintOnPhotoBottomSheet)?.findViewById<ViewGroup>(drug.vokrug.uikit.R.id.root) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the sheet rises
        assertEquals("I just don't like it", shownTexts(reasons).last())
        tap((0 until reasons.childCount).map { reasons.getChildAt(it) }.single { "Fraud" in shownTexts(it) })
        val complaint = until("the complaint at the stand-in") { PeopleCommands.of(server).photoComplaintsBy(user.id).singleOrNull() }
        assertEquals(listOf(anna.id, 7L, 5L), complaint.toList())
    }

    @Test
    fun aNoticeDearerThanTheUsersCoinsOpensTheStoreAndIsNotSent() {
        assertEquals("Message for 5 coins", writeOnTheWall(5L, "hello wall").supportActionBar!!.title)
        until("the store") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == BillingActivity::class.java.name } }
        assertTrue(server.received.none { it[0] == 55L })
    }

    @Test
    fun aTemplateChosenOnATemplatesOnlyWallReachesTheServer() {
        content.templates[5L] = arrayOf(1L, "hello from a template")
        content.templateCategories[0L] = listOf(5L)
        moscowWall(0L, templatesOnly = true)
        val main = main
        // the templates the sign-in loaded (161, 162)
        until("the popular templates") { Components.getHardcodedMessages().getCategory(0L) }
        val (intent, select) = noticeScreen()
        until("the template's row") {
            textView(select.window.decorView, "hello from a template")?.let { text -> generateSequence(text as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        }.let(::tap)
        shadowOf(main).receiveResult(intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        val notice = until("the notice at the stand-in") { content.notices["msk"]?.firstOrNull() }
        assertEquals(listOf(1L, "hello from a template"), listOf(notice.type, notice.content))
    }

    /** The user of region msk writes [text] on its wall (a notice costs [price] coins) and the notice screen's result returns to the wall; the notice screen. */
    private fun writeOnTheWall(price: Long, text: String): SelectMessageActivity {
        moscowWall(price)
        val (intent, select) = noticeScreen()
        select.findViewById<EditText>(drug.vokrug.uikit.R.id.input).setText(text)
        tap(select.findViewById(drug.vokrug.uikit.R.id.btn_main_action))
        until("the notice screen's result") { shadowOf(select).resultIntent }
        shadowOf(main).receiveResult(intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        return select
    }

    /** The user lives in region msk, whose wall the server chose for the user; a notice on it costs [price] coins. */
    private fun moscowWall(price: Long, templatesOnly: Boolean = false) {
        content.walls.add(ContentCommands.Wall("msk", "", "Moscow", true, true, templatesOnly, price))
        user.region = "msk"
    }

    /** The notice screen of the user's region's wall, which the server told the app of at sign-in, opened by the wall's write button: its Intent and the screen. */
    private fun noticeScreen(): Pair<Intent, SelectMessageActivity> {
        openTab(WALL)
        val write = until("the wall's write button") { main.findViewById<View>(R.id.btn_create_notice) }
        val intent = until("the notice screen") {
            // past the button's 600 ms debounce on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            tap(write)
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == SelectMessageActivity::class.java.name }
        }
        val select = Robolectric.buildActivity(SelectMessageActivity::class.java, intent).setup().get()
        idleMainLooper()
        return intent to select
    }

    @Test
    fun aBadgeTakenInTheStoreFromItsDeepLinkReachesTheServer() {
        BadgesCommands.of(server).categories[1L] = linkedMapOf(11L to 10L)
        for (type in listOf("badge2", "badge4")) server.putFile(type, null, File("stubs/server/data/resources/$type/_.png").readBytes()) // the badges' pictures
        val money = MoneyCommands.of(server)
        money.balance(user.id)[1] = 30L
        val main = main
        server.push(53, money.balanceOf(user.id))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 30L } }
        // the deep link reaches the running main screen as a new Intent
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("frim://badges"))))
        val store = Robolectric.buildActivity(BadgesStoreActivity::class.java, nextStartedActivity(main)).setup().get()
        val category = until("the store's category") { store.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }
        // the badge, 10 coins, is the category's first cell, with its picture
        val badge = category.findViewById<ViewGroup>(R.id.badges_preview).getChildAt(0)
        until("the badge's picture") { badge.findViewById<ImageView>(R.id.img).drawable }
        tap(badge)
        assertEquals(setOf(11L), until("the badge at the stand-in") { BadgesCommands.of(server).bought[user.id] })
        assertEquals(20L, money.coins(user.id))
    }

    @Test
    fun theBadgePutOnInTheStoreIsTheOneMarkedInItsOwnCategory() {
        BadgesCommands.of(server).categories[0L] = linkedMapOf(11L to 0L, 12L to 0L)
        user.badge = 11L
        val main = main
        // the store's own category: the badges owned, then "no badge"
        fun ownCategory(): ViewGroup {
            ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("frim://badges"))))
            val store = Robolectric.buildActivity(BadgesStoreActivity::class.java, nextStartedActivity(main)).setup().get()
            return until("the store's own category") { store.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }.findViewById(R.id.badges_preview)
        }
        tap(ownCategory().getChildAt(1))
        until("badge 12 put on at the stand-in") { user.badge.takeIf { it == 12L } }
        val cells = ownCategory()
        assertTrue(cells.getChildAt(1).findViewById<View>(R.id.ic_ok).isShown)
        assertFalse(cells.getChildAt(0).findViewById<View>(R.id.ic_ok).isShown)
    }

    @Test
    fun aNewerVersionTheServerAnnouncesIsOfferedAndOpensTheMarket() {
        val market = market()
        tap(updateDialog().requireDialog().findViewById(R.id.positive))
        until("the market") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data == market.data } }
    }

    /** An update the server's configuration requires of this version says why, and its one button opens the market. */
    @Test
    fun aRequiredUpdateSaysSoAndItsButtonOpensTheMarket() {
        server.setConfig("update.notifier.v462", """{"enable": true, "hardUpdateToVersion": "5.1.0", "hardUpdateSinceVersion": "5.0.0", "softUpdateToVersion": "0.0.0", "softUpdateSinceVersion": "0.0.0"}""")
        val market = market()
        val dialog = updateDialog().requireDialog()
        assertEquals(listOf("This version no longer works. Update the app to go on", "Update"), shownTexts(dialog.window!!.decorView).filter { it.isNotEmpty() })
        tap(dialog.findViewById(R.id.positive))
        until("the market") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data == market.data } }
    }

    /** The app's page in the market, which the phone can open. */
    private fun market() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=drug.vokrug")).also {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "market"; name = "Market" } })
    }

    @Test
    fun aDeclinedSoftUpdateIsRememberedForItsVersion() {
        tap(updateDialog().requireDialog().findViewById(R.id.negative))
        assertEquals("5.1.0", until("the declined version") { Components.getPreferencesComponent().preferredDenialUpdateToVersion.get() })
    }

    /** A soft update to 5.1.0 is on in the server's configuration; the server announces 5.1.0 (system message 5) to the signed-in app. */
    private fun updateDialog(): DialogFragment {
        val main = main
        server.push(0, 5L, "5.1.0")
        return until("the update dialog") { main.supportFragmentManager.findFragmentByTag("drug.vokrug.navigation.TAG_UPDATE_DIALOG") as DialogFragment? }
    }

    @Test
    fun aUserPastTheRateUsLoginCountIsAskedToRateAndFiveStarsOpenTheMarket() {
        rateUsStarTouched(5)
        until("the market") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data.toString().startsWith("market://details") } }
        // rated: the announcement is retired for good
        assertEquals(-1, AnnouncementBuilder.findAnnouncement(2).shownCount)
    }

    @Test
    fun oneRateUsStarThanksTheUserInsteadOfOpeningTheMarket() {
        rateUsStarTouched(1)
        until("the thanks") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()?.takeIf { it == "Thank you for your feedback" } }
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.data?.scheme == "market" })
    }

    /** The rate-us dialog, asked of a user past its login count, and its [star]th star touched as a user touches it. */
    private fun rateUsStarTouched(star: Int) {
        user.logins = 10 // this sign-in is the eleventh
        // a phone where the app was neither entered nor asked to be rated
        until("the core started") { true.takeIf { ClientCore.getInstance().syncLock == null } }
        DBWrapper.getInstance().database.execSQL("UPDATE ENTER_COUNT SET COUNT = 0")
        DBConnection.updateAnnouncement(2, 0, true)
        AnnouncementBuilder.findAnnouncement(2).setShown(0)
        val main = main
        val rating = until("the rating dialog") { main.supportFragmentManager.findFragmentByTag("rate_app_dialog") as DialogFragment? }
        val stars = until("the stars shown") { rating.requireDialog().findViewById<RatingBar>(R.id.rating_bar).takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        val x = stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * star / 5f - 1f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            stars.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, stars.height / 2f, 0))
    }

    @Test
    fun aStoryTheServerShowsOpensOnceAndItsSlidesProgressIsSent() {
        val main = main // signed in before the stand-in pushes the story
        ShadowChoreographer.setPaused(true) // a slide's time runs only as the test lets the clock run
        content.showStory(7L, 70L, "News", true, arrayOf(70L, 0L, "first slide", ""), arrayOf(71L, 0L, "second slide", ""))
        val controller = Robolectric.buildActivity(StoriesActivity::class.java, nextStartedActivity(main)).setup()
        val stories = controller.get()
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals("News", until("the story's title") { frame(); stories.findViewById<TextView>(R.id.title_text).text.toString().ifEmpty { null } })
        until("the first slide") { frame(); shownTexts(stories.window.decorView).takeIf { "first slide" in it } }
        // a touch on the slide's right side moves on to the second slide, which stays
        val skip = stories.findViewById<View>(R.id.skip)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            skip.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, skip.width / 2f, skip.height / 2f, 0))
        until("the second slide") { frame(); shownTexts(stories.window.decorView).takeIf { "second slide" in it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("second slide" in shownTexts(stories.window.decorView))
        // closed on its second slide by its close button, which shows its icon: the closed screen sends both slides' progress
        val close = stories.findViewById<ImageView>(R.id.close_button)
        assertNotNull("the close button's icon", close.drawable)
        tap(close)
        assertTrue(stories.isFinishing)
        controller.pause().stop().destroy()
        val progress = until("both slides' progress at the stand-in") { content.storyProgress.takeIf { it.size >= 2 } }
        assertEquals(listOf(listOf(user.id, 7L, 70L), listOf(user.id, 7L, 71L)), progress.map { it.take(3) })
        assertEquals("one stories screen for the push", null, shadowOf(main).nextStartedActivityForResult?.intent)
    }

    @Test
    fun aStoryTheServerMarksUnclosableShowsNoCloseButton() {
        val main = main
        content.showStory(8L, 80L, "Rules", false, arrayOf(80L, 0L, "read me", ""))
        val stories = Robolectric.buildActivity(StoriesActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the story's title") { stories.findViewById<TextView>(R.id.title_text).text.toString().ifEmpty { null } }
        assertEquals(View.GONE, stories.findViewById<View>(R.id.close_button).visibility)
    }

    @Test
    fun theDebugMonitorItemStaysHidden() {
        assertEquals(View.GONE, main.window.decorView.findViewWithTag<View>(DrawerTag.DEBUG_MONITOR).visibility)
    }

    @Test
    fun aStatusWrittenInTheFeedShowsThereWithoutARestart() {
        openTab(EVENTS)
        tap(until("the feed's status input") { main.findViewById<View>(R.id.new_status)?.takeIf { it.isShown } })
        val edit = Robolectric.buildActivity(FullScreenEdit::class.java, nextStartedActivity(main)).setup().get()
        edit.findViewById<EditText>(R.id.input).setText("On my way")
        tap(edit.findViewById(R.id.btn_main_action))
        until("the status at the stand-in") { EventsCommands.of(server).posts.firstOrNull { it.user == user.id && it.text == "On my way" } }
        backTo(main, edit)
        // frame by frame, so that work posted with a delay runs as on a phone (once the row never came, with main-looper work queued)
        val row = until("the status's row in the feed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            textView(main.window.decorView, "On my way")?.takeIf { it.isShown }
        }
        assertTrue("the row under the user's nick", "Nina" in texts(generateSequence(row as View) { it.parent as View }.first { it.parent is RecyclerView }))
    }

    /** A friend's new status counts on the Events tab's badge while the user is on another tab; the Events tab opened, it reads nothing, and stays so for the next one. */
    @Test
    fun theEventsBadgeCountsAFriendsNewStatusUntilTheEventsTabIsOpened() {
        val anna = AuthCommands.of(server).newUser("79160000021", "secret").apply { nick = "Anna"; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1 }
        PeopleCommands.of(server).friendsOf(user.id).add(anna.id)
        PeopleCommands.of(server).friendsOf(anna.id).add(user.id)
        val badge = main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(EVENTS).findViewById<TextView>(R.id.notification_text)
        val events = EventsCommands.of(server)
        events.pushNewEvent(events.add(1L, anna.id, 1L, "At the sea", arrayOf()))
        until("the new status counted on the Events tab") { badge.takeIf { it.isShown && it.text.toString() == "1" } }
        openTab(EVENTS)
        until("the status in the feed") { textView(main.window.decorView, "At the sea")?.takeIf { it.isShown } }
        assertFalse("the badge shown", badge.isShown)
        events.pushNewEvent(events.add(1L, anna.id, 1L, "Back home", arrayOf()))
        until("the next status in the feed") { textView(main.window.decorView, "Back home")?.takeIf { it.isShown } }
        assertFalse("the badge shown", badge.isShown)
    }

    /** Opens the main screen's tab at [index] (a tab of its bottom bar) as a user taps it. */
    private fun openTab(index: Int, main: MaterialMainActivity = this.main) = tap(main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(index))

    private fun open(item: View?, from: android.app.Activity): PreferenceFragmentActivity {
        item?.let(::tap)
        val activity = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(from)).setup().get()
        idleMainLooper()
        return activity
    }

    /** The row text [text] of the shown [list], which is scrolled by [step] pixels at a time (as a user swipes) until it shows. */
    private fun shownInList(text: String, step: Int, list: () -> RecyclerView?): TextView = until("$text in the list") {
        list()?.let { shown -> textView(shown, text)?.takeIf { it.isShown } ?: null.also { shown.scrollBy(0, step) } }
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anOwnPostDeletedAndAFriendsHiddenLeaveTheFeedForGood() {
        val events = EventsCommands.of(server)
        val anna = friend("Anna", "79160000021")
        events.add(1L, user.id, 1L, "at the sea", arrayOf())
        events.add(4L, anna.id, 1L, "Anna's post", arrayOf())
        events.add(4L, user.id, 1L, "my post", arrayOf())
        openTab(EVENTS)
        // the own post's menu deletes it, the friend's hides it: each row leaves the feed, saying so
        for ((text, item) in listOf("my post" to "Delete", "Anna's post" to "Hide")) {
            val row = feedRow(main, text) { it.findViewById<View>(R.id.context_menu)?.isShown == true }
            tap(row.findViewById(R.id.context_menu))
            val list = views(until("the row's menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }).filterIsInstance<ListView>().single()
            tapRow(list, until("$item in the menu") { (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { item in shownTexts(it) } })
            until("$text gone from the feed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); true.takeIf { textView(main.window.decorView, text)?.isShown != true } }
            until("the message") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "Post deleted" } }
        }
        assertEquals(listOf("Anna's post", "at the sea"), events.posts.map { it.text })
        // the next sign-in's feed shows neither
        freshStart(server)
        val again = signedInMainScreen(server, user)
        openTab(EVENTS, again)
        feedRow(again, "at the sea") { true }
        assertFalse(texts(again.window.decorView).any { it == "my post" || it == "Anna's post" })
    }

    @Test
    fun aFriendsStatusRepostedShowsInTheFeedAsTheUsersOwn() {
        val events = EventsCommands.of(server)
        val anna = friend("Anna", "79160000021")
        events.add(1L, anna.id, 1L, "Anna at the sea", arrayOf())
        openTab(EVENTS)
        tap(feedRow(main, "Anna at the sea") { it.findViewById<View>(R.id.repost)?.isShown == true }.findViewById(R.id.repost))
        until("the repost told") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "Posted" } }
        assertEquals(user.id, events.posts[0].user)
        // the feed loaded anew (the next sign-in) shows the repost under the user's nick, from Anna
        freshStart(server)
        val again = signedInMainScreen(server, user)
        openTab(EVENTS, again)
        val repost = feedRow(again, "Anna at the sea") { it.findViewById<View>(R.id.repost_span)?.isShown == true }
        assertTrue("Nina" in shownTexts(repost))
        assertEquals(listOf("Anna"), shownTexts(repost.findViewById(R.id.repost_span)))
    }

    @Test
    fun aPostsLikesCountOpensTheSheetOfItsLikersUnderItsTitle() {
        val events = EventsCommands.of(server)
        events.add(4L, user.id, 1L, "my post", arrayOf())
        // Anna has a photo, Boris none
        val anna = friend("Anna", "79160000021").apply { photo = 77L }
        events.posts[0].likes.addAll(listOf(anna.id, friend("Boris", "79160000022").id))
        openTab(EVENTS)
        server.putFile(ImageType.AVATAR.listType, "77", File("stubs/server/data/resources/photo3/_.png").readBytes())
        tap(feedRow(main, "my post") { it.findViewById<View>(R.id.like_count)?.isShown == true }.findViewById(R.id.like_count))
        val sheet = until("the likers sheet") { shownDialogs().singleOrNull() }.window!!.decorView
        // the sheet slides up with the two likers, its title within it above them (none drawn on the dimmed backdrop)
        val likers = until("the two likers") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            listOf("Anna", "Boris").map { nick -> views(sheet).filterIsInstance<TextView>().firstOrNull { it.text.toString() == nick && seen(it) } }.filterNotNull().takeIf { it.size == 2 }
        }
        val sheetTop = Rect().also { views(sheet).filterIsInstance<RecyclerView>().single().getChildAt(0).getGlobalVisibleRect(it) }.bottom
        val titles = views(sheet).filterIsInstance<TextView>().filter { it.text.toString() == "Likes" && seen(it) }
        assertEquals(1, titles.size)
        val (title, top) = titles.single().let { Rect().also { r -> it.getGlobalVisibleRect(r) } }.let { it to it.top }
        assertTrue("the title $title in the sheet from $sheetTop above the likers", top >= sheetTop && likers.all { Rect().also { r -> it.getGlobalVisibleRect(r) }.top >= title.bottom })
        // each liker's avatar, her photo and his letter, drawn at one size above the nick
        val avatars = likers.map { (it.parent as View).findViewById<ImageView>(R.id.avatar) }
        for ((avatar, nick) in avatars.zip(likers)) until("${nick.text}'s avatar drawn") { avatar.takeIf { (it.drawable as? IHasContent)?.hasContent() == true } }
        assertTrue(avatars.zip(likers).all { (avatar, nick) -> seen(avatar) && avatar.width > 0 && avatar.bottom <= nick.top })
        assertEquals(1, avatars.map { it.width to it.height }.distinct().size)
    }

    /** The feed's row of [main] that shows [text], once it is shown and [ready] holds for it. */
    private fun feedRow(main: MaterialMainActivity, text: String, ready: (View) -> Boolean): View = until("the row of $text") {
        textView(main.window.decorView, text)?.takeIf { it.isShown }?.let { shown -> generateSequence(shown.parent as View?) { it.parent as? View }.firstOrNull(ready) }
    }

    private fun friend(nick: String, phone: String) = AuthCommands.of(server).newUser(phone, "secret").apply {
        this.nick = nick; year = Calendar.getInstance().get(Calendar.YEAR) - 25L; day = 1
        PeopleCommands.of(server).friendsOf(user.id).add(id)
        PeopleCommands.of(server).friendsOf(id).add(user.id)
    }

    /** [view] shown on the screen and not see-through (no ancestor faded out). */
    private fun seen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect()) && generateSequence(view) { it.parent as? View }.all { it.alpha > 0f }
}
