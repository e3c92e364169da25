package drug.vokrug.profile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import drug.vokrug.app.drawn
import drug.vokrug.app.freshStart
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import drug.vokrug.L10n
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.dialog.EditTextDialog
import drug.vokrug.utils.dialog.ListDialog
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.robolectric.shadows.ShadowToast
import drug.vokrug.system.command.UserPresentsCommand
import drug.vokrug.utils.image.PresentDescription
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.BigPhotoActivity
import drug.vokrug.activity.FullScreenEdit
import drug.vokrug.activity.profile.view.BigAvaView
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.QuestionnaireActivity
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.invite.InviteFragment
import drug.vokrug.activity.material.main.MaterialGuestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.assertApart
import drug.vokrug.app.backTo
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet
import drug.vokrug.app.tap
import drug.vokrug.auth.drawerItem
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.app.overflow
import drug.vokrug.app.shownTexts
import drug.vokrug.app.tapInOverflow
import drug.vokrug.app.tapRow
import drug.vokrug.app.texts
import drug.vokrug.app.views
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.dagger.Components
import fr.im.R
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import server.AuthCommands
import server.EventsCommands
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.Toolbar
import drug.vokrug.messaging.chat.presentation.adapter.ChatAdapter
import com.google.android.material.chip.Chip
import drug.vokrug.config.IConfigProvider
import server.MessagingCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer

/**
 * The people jobs from the program's start, signed in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {
    private val server = StandInServer()
    private lateinit var me: AuthCommands.User
    private lateinit var anna: AuthCommands.User
    private lateinit var main: MaterialMainActivity

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun start() {
        val users = AuthCommands.of(server)
        anna = users.newUser("79160000002", "secret2").apply { nick = "Anna"; city = "Tver" }.born(28)
        me = users.newUser("79161234567", "secret").apply { nick = "Max"; male = true; region = "msk" }.born(31)
        MoneyCommands.of(server).services.add(MoneyCommands.Service("e", 5, 1)) // a vote's price
        MoneyCommands.of(server).services.add(MoneyCommands.Service("c", 10, 1)) // a gift's price
        main = signedInMainScreen(server, me)
    }

    private val people get() = PeopleCommands.of(server)

    /** The user's birthday, asked at registration: the 1st of January [years] ago. */
    private fun AuthCommands.User.born(years: Int) = apply { year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - years.toLong(); day = 1 }

    @Test
    fun anotherUsersProfileShowsTheUserAndCountsTheVisit() {
        anna.apply { name = "Anna"; surname = "Petrova"; about = "I like hiking"; registered -= 400 * 86_400_000L }
        val profile = annasProfile()
        assertEquals(setOf(me.id), people.guestsOf(anna.id).keys)
        assertTrue("I like hiking" in texts(profile.window.decorView))
        // Anna has no photo: the stub shows where it would be, and the loader leaves her data
        until("the loader gone") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            profile.findViewById<View>(R.id.loader).takeUnless { it.isShown }
        }
        // her nick, sex and age in the header, her registration on its row, and the votes a living user gets
        assertTrue("Anna" in shownTexts(profile.supportActionBar!!.customView))
        assertTrue(texts(profile.supportActionBar!!.customView).any { it.trim() == "(F, 28)" })
        assertEquals("1 year 1 month", row(profile, "profile_register"))
        assertTrue(profile.findViewById<View>(R.id.profile_vote_up_btn).isShown)
    }

    /** The birthday popup over Anna's profile fades out after its time and closes, leaving nothing over the screen. */
    @Test
    fun theBirthdayPopupOnAProfileClosesOnceFaded() {
        annasProfile()
        val button = until("the birthday popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<View>(R.id.btn)?.takeIf { it.isShown } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(button.isShown)
    }

    @Test
    fun theOwnIdOpensTheOwnProfile() {
        Components.getUserNavigator().showProfile(main, me.id, "search")
        assertEquals(MyProfileActivity::class.java.name, nextStartedActivity(main).component!!.className)
    }

    @Test
    fun friendRequestsAreAcceptedAndDeclined() {
        val boris = AuthCommands.of(server).newUser("79160000003", "secret3").apply { nick = "Boris"; male = true }.born(35)
        people.requestsFrom(anna.id).add(me.id)
        people.requestsFrom(boris.id).add(me.id)
        tap(drawerItem(main, DrawerTag.FRIENDS))
        val friends = open<FragmentViewerActivity>(main)
        tapTab(friends, L10n.translate("friends_requests"))
        val add = until("two requests") { views(friends.window.decorView, R.id.btn_add).takeIf { it.size == 2 } }
        for (button in add) {
            val row = generateSequence(button) { it.parent as View }.first { it.parent is RecyclerView }
            val nick = views(row).first { it is TextView && it.text.toString() in setOf("Anna", "Boris") }
            assertApart(row.findViewById(R.id.avatar), nick, button, row.findViewById(R.id.btn_hide))
        }
        tap(add[0])
        val accepted = until("a new friend") { people.friendsOf(me.id).singleOrNull() }
        val other = if (accepted == anna.id) boris.id else anna.id
        tap(until("the other request alone") { views(friends.window.decorView, R.id.btn_hide).singleOrNull() })
        until("the other request declined") { true.takeIf { me.id !in people.requestsFrom(other) } }
        assertEquals(setOf(me.id), people.friendsOf(accepted))
    }

    @Test
    fun aFriendRequestFromTheProfileMenuReachesTheUser() {
        val profile = annasProfile()
        tapInOverflow(profile, L10n.translate("menu_add_friend"))
        until("the request to Anna") { true.takeIf { anna.id in people.requestsFrom(me.id) } }
        until("the request told") { toast("toast_user_added") }
    }

    @Test
    fun aFriendOpenedFromTheFriendsListIsRemovedOnTheirProfile() {
        people.requestsFrom(anna.id).add(me.id)
        tap(drawerItem(main, DrawerTag.FRIENDS))
        val friends = open<FragmentViewerActivity>(main)
        tapTab(friends, L10n.translate("friends_requests"))
        tap(until("Anna's request") { views(friends.window.decorView, R.id.btn_add).singleOrNull() })
        until("Anna a friend") { people.friendsOf(me.id).singleOrNull() }
        tapTab(friends, L10n.translate("friends"))
        val nick = until("Anna among the friends") { views(friends.window.decorView, R.id.nick).firstOrNull { (it as TextView).text == "Anna" } }
        val row = generateSequence(nick) { it.parent as? View }.first { it.parent is RecyclerView }
        assertApart(row.findViewById(R.id.avatar), nick, row.findViewById(R.id.btn_send_message))
        tap(row)
        val profile = open<ProfileActivity>(friends)
        until("Anna's profile") { texts(profile.window.decorView).firstOrNull { it == "Tver" } }
        tapInOverflow(profile, L10n.translate("menu_remove_friend"))
        tap(until("the confirmation") { profile.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.positive) } })
        until("the friendship ended") { true.takeIf { people.friendsOf(me.id).isEmpty() && people.friendsOf(anna.id).isEmpty() } }
    }

    @Test
    fun guestsListShowsWhoVisited() {
        people.guestsOf(me.id)[anna.id] = System.currentTimeMillis()
        tap(drawerItem(main, DrawerTag.GUESTS))
        val guests = open<MaterialGuestActivity>(main)
        val list = until("the guests list") { guests.findViewById<View>(android.R.id.list) }
        val rows = views(list).filterIsInstance<ListView>().single()
        val row = until("Anna among the guests") { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Anna" in shownTexts(it) } }
        assertTrue("her sex and age", "(F, 28)" in texts(row))
        // a tap on her row opens its menu, whose profile item opens her profile
        tapRow(rows, row)
        tap(until("the row's menu") { views(row, R.id.menu_item_title).firstOrNull { (it as TextView).text.toString() == L10n.translate("action_button_profile").uppercase() } }
            .let { it.parent as View })
        assertEquals(anna.id, nextStartedActivity(guests).getLongExtra("userId", 0))
    }

    @Test
    fun blackListShowsTheIgnoredAndUnblocks() {
        val boris = AuthCommands.of(server).newUser("79160000003", "secret3").apply { nick = "Boris"; male = true }.born(35)
        people.ignoredBy(me.id).addAll(listOf(anna.id, boris.id))
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        // the own profile's menu reads its texts, and its black list item opens the black list
        assertTrue(listOf("menu_photo", "menu_wallet", "menu_ignore_list").map { L10n.translate(it) }.all { it in overflow(profile) })
        tapInOverflow(profile, L10n.translate("menu_ignore_list"))
        val blackList = open<BlackListActivity>(profile)
        until("Anna and Boris in the black list") { texts(blackList.window.decorView).takeIf { "Anna" in it && "Boris" in it } }
        assertTrue("the bar names the screen", L10n.translate("user_profile_blacklist") in shownTexts(views(blackList.window.decorView).single { it is Toolbar && it.isShown }))
        // each row's unblock control shows its icon and says what it does; Anna's unblocks her alone
        val unblocks = views(blackList.window.decorView, R.id.unignore).filter { it.width > 0 && it.height > 0 && (it as ImageView).drawable != null
            && it.contentDescription == it.resources.getString(R.string.blacklist_unblock) }
        assertEquals(2, unblocks.size)
        tap(unblocks.single { "Anna" in texts(it.parent as View) })
        until("Anna unblocked") { true.takeIf { people.ignoredBy(me.id) == setOf(boris.id) } }
    }

    @Test
    fun anotherUserIgnoredFromTheProfileMenuGoesToTheBlackList() {
        val profile = annasProfile()
        tap(profile.findViewById(R.id.floating_button)) // the chat page holds the chat's actions
        assertTrue(listOf("menu_vote_up", "menu_clear_history").map { L10n.translate(it) }.all { it in overflow(profile) })
        tapInOverflow(profile, L10n.translate("menu_ignore"))
        val confirm = until("the confirmation") { profile.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.positive) } }
        assertTrue(people.ignoredBy(me.id).isEmpty())
        tap(confirm)
        until("Anna ignored") { true.takeIf { anna.id in people.ignoredBy(me.id) } }
    }

    @Test
    fun ownProfileFromTheDrawerEditsTheStatus() {
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        // the user's own record: a man, registered today
        assertEquals("Male", row(profile, "profile_sex"))
        until("the registration") { row(profile, "profile_register")?.takeIf { it == "1 day" } }
        tap(until("the own status") { profile.findViewById<View>(R.id.profile_status) })
        val edit = open<FullScreenEdit>(profile)
        val input = edit.findViewById<EditText>(R.id.input)
        val send = edit.findViewById<View>(R.id.btn_main_action)
        input.setText("  ")
        assertFalse("a status needs a character", send.isEnabled)
        input.setText("On my way")
        tap(send)
        until("the new status stored") { EventsCommands.of(server).posts.firstOrNull { it.user == me.id && it.text == "On my way" } }
        assertTrue(edit.isFinishing)
    }

    @Test
    fun theAboutTextEditedOnTheOwnProfileIsSaved() {
        val opened = System.currentTimeMillis()
        tapTheOwnAvatarInTheDrawer()
        val controller = Robolectric.buildActivity(MyProfileActivity::class.java, nextStartedActivity(main)).setup()
        val profile = controller.get()
        // the own profile asked for on opening (31) carries the about text; answered after the edit, it would undo it
        until("the own profile's answer") { true.takeIf { (Components.getCurrentUser().serverLastTimeOnline ?: 0) >= opened } }
        val about = until("the about row") {
            views(profile.window.decorView, R.id.profile_data_caption).firstOrNull { (it as TextView).text == L10n.translate("profile_about") }
        }.parent as View
        tap(about)
        val edit = open<FullScreenEdit>(profile)
        edit.findViewById<EditText>(R.id.input).setText("I like hiking")
        tap(edit.findViewById(R.id.btn_main_action))
        assertEquals("I like hiking", until("the profile saved") { me.about.ifEmpty { null } })
        controller.pause().stop().restart().start().resume()
        assertEquals("I like hiking", (about.findViewById<TextView>(R.id.profile_data)).text.toString())
    }

    @Test
    fun theNameEditedInItsDialogOnTheOwnProfileIsSaved() {
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        tap(until("the name row") {
            views(profile.window.decorView, R.id.profile_data_caption).firstOrNull { (it as TextView).text == L10n.translate("profile_name") }
        }.parent as View)
        val dialog = until("the name dialog") { profile.supportFragmentManager.fragments.filterIsInstance<EditTextDialog>().firstOrNull()?.view }
        // its OK saves: the field's panel shows no Send of its own
        assertFalse(dialog.findViewById<View>(R.id.message_panel_send_button).isShown)
        dialog.findViewById<EditText>(R.id.message_panel_edited_text).setText("Maxim")
        tap(dialog.findViewById(R.id.positive))
        assertEquals("Maxim", until("the profile saved") { me.name.ifEmpty { null } })
    }

    /** The city's dialog on the own profile: its field emptied, OK is off, and the keyboard's Done keeps the city as OK would. */
    @Test
    fun theKeyboardsDoneOnAnEmptiedCityKeepsTheCity() {
        me.city = "Tver"
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        tap(until("the city row with Tver") {
            views(profile.window.decorView, R.id.profile_data_caption).firstOrNull { (it as TextView).text == L10n.translate("profile_city") }
                ?.takeIf { row(profile, "profile_city") == "Tver" }
        }.parent as View)
        val dialog = until("the city dialog") { profile.supportFragmentManager.fragments.filterIsInstance<EditTextDialog>().firstOrNull()?.view }
        val field = until("the city field") { dialog.findViewById<EditText>(R.id.message_panel_edited_text).takeIf { it.isShown } }
        field.setText("")
        assertFalse("OK needs a city", dialog.findViewById<View>(R.id.positive).isEnabled)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleMainLooper()
        assertEquals("the city after Done on the empty field", "Tver", row(profile, "profile_city"))
    }

    @Test
    fun questionnaireSavesTheChosenAnswer() {
        // the server's profile settings ask the eight questions (relationship status 11, alcohol 57, smoking 58, ...), all blank for the user
        val questions = """{"questionnaireFields": [11, 57, 58, 59, 60, 61, 63, 65]}"""
        server.setConfig("profile", questions)
        until("the questions from the server") { questions.takeIf { IConfigProvider.instance.get("profile") == it } }
        Components.getQuestionnaireNavigator().launchQuestionnaire(main, Field.SMOKING, "profile")
        val questionnaire = open<QuestionnaireActivity>(main)
        val answers = until("the smoking answers") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            views(questionnaire.window.decorView, R.id.anwer_text).takeIf { it.size == 4 }
        }
        val smoking = until("the smoking question") { question(questionnaire) }
        tap(answers[2].parent as View)
        val saved = until("the answer stored") { people.answersOf(me.id)[Field.SMOKING.id] }
        assertEquals(2L, (saved as Number).toLong())
        // the answer moves on to the next question; Previous goes back to smoking, and Next on through the others to the end
        val marital = until("the relationship question") { question(questionnaire)?.takeIf { it == "Relationship status" } }
        val previous = questionnaire.findViewById<ImageView>(R.id.previous_question)
        tap(previous)
        until("the smoking question again") { smoking.takeIf { question(questionnaire) == it } }
        val next = questionnaire.findViewById<ImageView>(R.id.next_question)
        // each reads its word: Back and Next
        assertEquals(listOf(R.drawable.ic_fab_previous, R.drawable.ic_fab_next), listOf(previous, next).map { shadowOf(it.drawable).createdFromResId })
        tap(next)
        until("the relationship question again") { marital.takeIf { question(questionnaire) == it } }
        for (asked in listOf("Alcohol", "Height", "Education", "Religion", "COVID-19", "Children")) {
            tap(next)
            until("the question $asked") { asked.takeIf { question(questionnaire) == it } }
        }
        tap(next)
        until("the questionnaire done") { true.takeIf { questionnaire.isFinishing } }
    }

    /** The question [questionnaire] shows once its page has settled. */
    private fun question(questionnaire: QuestionnaireActivity): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return (views(questionnaire.window.decorView, R.id.question).singleOrNull() as TextView?)?.text?.toString()
    }

    @Test
    fun interestTagsChosenInTheQuestionnaireReachTheServer() {
        people.interestGroups.add(arrayOf(12L, "Home", arrayOf(301L, "Cooking"), arrayOf(302L, "Gardening")))
        Components.getQuestionnaireNavigator().launchQuestionnaire(main, Field.INTEREST_TAGS, "profile")
        val questionnaire = open<QuestionnaireActivity>(main)
        val next = questionnaire.findViewById<View>(R.id.next_question_extended)
        assertFalse("no tag chosen yet", next.isEnabled)
        tap(chip(questionnaire, "Cooking"))
        until("Cooking stored") { people.interestsOf(me.id).takeIf { it == setOf(301L) } }
        tap(chip(questionnaire, "Gardening"))
        until("Gardening stored") { people.interestsOf(me.id).takeIf { it.size == 2 } }
        tap(until("Cooking chosen") { chip(questionnaire, "Cooking").takeIf { it.isChecked } })
        until("Cooking removed") { people.interestsOf(me.id).takeIf { it == setOf(302L) } }
        assertFalse(chip(questionnaire, "Cooking").isChecked)
        tap(until("the next button") { next.takeIf { it.isEnabled } })
        until("the questionnaire done") { true.takeIf { questionnaire.isFinishing } }
    }

    @Test
    fun theInterestTagsLimitDisablesTheUnchosenChips() {
        // the server's A/B group with a limit of one tag, sent to the signed-in app
        val limit = """{"enabled": true, "groups": [{"enabled": true, "tagsLimit": 1}]}"""
        server.setConfig("profile.interests.ab.test", limit)
        until("the limit from the server") { limit.takeIf { IConfigProvider.instance.get("profile.interests.ab.test") == it } }
        people.interestGroups.add(arrayOf(12L, "Home", arrayOf(301L, "Cooking"), arrayOf(302L, "Gardening")))
        Components.getQuestionnaireNavigator().launchQuestionnaire(main, Field.INTEREST_TAGS, "profile")
        val questionnaire = open<QuestionnaireActivity>(main)
        assertTrue(chip(questionnaire, "Gardening").isEnabled)
        tap(chip(questionnaire, "Cooking"))
        until("Gardening disabled at the limit of one") { chip(questionnaire, "Gardening").takeIf { !it.isEnabled } }
        assertTrue(chip(questionnaire, "Cooking").isEnabled)
        until("Cooking stored") { people.interestsOf(me.id).takeIf { it == setOf(301L) } }
    }

    @Test
    fun aPhotoComplaintFromTheProfileMenuReachesTheServer() {
        val profile = annasProfile()
        tapInOverflow(profile, L10n.translate("menu_photo_complaint"))
        val complaint = until("the complaint stored") { people.photoComplaintsBy(me.id).singleOrNull() }
        assertEquals(anna.id, complaint[0])
    }

    /**
     * Anna's big photo, opened from the big avatar of her profile, offers votes, a gift and a photo complaint, whose item
     * reaches the stand-in. The profile loads the avatar that the app knows when it opens, so it is opened a second time, as
     * from a list that already shows her.
     */
    @Test
    fun anotherUsersBigPhotoOffersItsActionsInItsMenu() {
        anna.photo = 77L
        for (type in listOf("photo2", "photo3", "photo6", "photo7", "photo8")) server.putFile(type, "77", picture(java.awt.Color.ORANGE))
        annasProfile().finish()
        val profile = annasProfile()
        val avatar = profile.findViewById<BigAvaView>(R.id.profile_big_ava)
        tap(until("her photo loaded") { avatar.takeIf { it.hasBitmap() } })
        val photo = open<BigPhotoActivity>(profile)
        val actions = listOf("action_button_vote_for", "action_button_vote_against", "action_button_send_present", "menu_photo_complaint")
        assertEquals(actions.map { L10n.translate(it) }, overflow(photo))
        tapInOverflow(photo, L10n.translate("menu_photo_complaint"))
        val complaint = until("the complaint stored") { people.photoComplaintsBy(me.id).singleOrNull() }
        assertEquals("kept without a reason", listOf(anna.id, 77L), complaint.toList())
    }

    @Test
    fun contactsAnalysisFindsTheUsersInTheAddressBook() {
        val users = AuthCommands.of(server)
        val others = listOf(users.newUser("79160000003", "secret3").apply { nick = "Boris" }, users.newUser("79160000004", "secret4").apply { nick = "Gleb" })
        val contacts = contactsAnalysis()
        until("Anna, Boris and Gleb found behind their numbers") { texts(contacts.window.decorView).takeIf { shown -> listOf("Anna", "Boris", "Gleb").all { nick -> shown.any { it.endsWith(nick) } } } }
        assertTrue("Annie Kay" in texts(contacts.window.decorView))
        assertTrue("the bar names the screen", L10n.translate("search_friends") in shownTexts(views(contacts.window.decorView).single { it is Toolbar && it.isShown }))
        // the add button says whom it adds as the user picks: all three, two of them, none, then Anna alone
        val add = contacts.findViewById<TextView>(R.id.add_all_button)
        assertEquals("Add all", add.text.toString())
        tap(selection(contacts, "Boris"))
        assertEquals("Add selected", add.text.toString())
        tap(selection(contacts, "Gleb"))
        tap(selection(contacts, "Anna"))
        assertEquals("Choose whom to add", add.text.toString())
        assertFalse(add.isEnabled)
        tap(selection(contacts, "Anna"))
        tap(add)
        until("a friend request to Anna") { true.takeIf { anna.id in people.requestsFrom(me.id) } }
        assertTrue(others.none { it.id in people.requestsFrom(me.id) })
    }

    @Test
    fun contactsAnalysisFindingNobodyOffersToInviteFriends() {
        AuthCommands.of(server).usersByPhone.remove(anna.phone) // no number of the address book is on the server
        val contacts = contactsAnalysis()
        tap(until("the invite button") { contacts.findViewById<TextView>(R.id.add_all_button).takeIf { it.text.toString() == "Invite new friends" } })
        until("the invite screen") { contacts.supportFragmentManager.fragments.firstOrNull { it is InviteFragment } }
    }

    @Test
    fun aModeratorDeclinesATaskFromTheQueue() {
        people.moderationTasks.add(arrayOf(7L, anna.id, 0L, anna.id, "cheap pills here"))
        // the wall tab's menu holds the moderation
        tap(until("the wall tab") { views(main.findViewById(R.id.my_tab_host)).firstOrNull { it.parent.let { p -> p is View && p.id == R.id.my_tab_host } && L10n.translate("wall") in shownTexts(it) } })
        tapInOverflow(main, L10n.translate("moderation_title"))
        val moderation = open<ModerationActivity>(main)
        val content = moderation.findViewById<View>(R.id.single_moderation_bab_content)
        val queue = Components.getModerationComponent()
        until("the queue's first answer") { true.takeUnless { queue.isEmpty(2) } } // else both answers may land at once: the second finds the queue emptied and puts the loader back
        idleMainLooper()
        // the first entries show the rules over the queue, their button on the screen under them
        val rules = views(content, R.id.everything_clear).single()
        assertApart(views(content, R.id.rules_title).single(), rules)
        tap(rules)
        until("the task's text") { // a load result finding the queue emptied puts the loader back and retries after 10 s of the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            texts(content).firstOrNull { it == "cheap pills here" }
        }
        // the first entry's hints, each over its own button (Bad, Skip, Good), apart and whole on the screen
        val hints = until("the hints") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val screen = Rect(0, 0, hints.width, hints.height)
        val shown = listOf("moderation_showcase_bad_msg", "moderation_showcase_neutral", "moderation_showcase_good_msg").map { key ->
            assertTrue(key, L10n.translate(key) != key)
            views(hints).filterIsInstance<TextView>().single { it.isShown && it.text.toString() == L10n.translate(key) }
        }
        assertApart(*shown.toTypedArray())
        for ((hint, id) in shown.zip(listOf(R.id.btn_negative, R.id.btn_neutral, R.id.btn_positive))) {
            val button = views(content, id).single()
            val (text, place) = listOf(hint, button).map { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            assertTrue("$hint whole on the screen", screen.contains(text) && hint.layout.height <= hint.height)
            assertTrue("$hint just over its button", text.bottom <= place.top && place.top - text.bottom < 3 * button.height && text.centerX() in place.left..place.right)
        }
        tap(views(hints).single { it is TextView && it.text.toString() == L10n.translate("moderation_close") })
        tap(views(content, R.id.btn_negative).single())
        val decision = until("the decision stored") { people.decisionsBy(me.id).singleOrNull() }
        assertEquals(listOf(7L, anna.id, 1L), decision.toList())
    }

    @Test
    fun photosFromTheGalleryAndTheCameraBecomeTheAvatar() {
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        val resolver = shadowOf(profile.contentResolver)
        val avatar = profile.findViewById<ImageView>(R.id.profile_big_ava)
        tap(avatar)
        choose(profile, "user_profile_change_photo_with_gallery")
        val pick = nextStartedActivity(profile)
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        resolver.registerInputStream(picked, ByteArrayInputStream(picture(java.awt.Color.ORANGE)))
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val first = until("the picked photo the avatar") { people.photosOf(me.id).keys.singleOrNull()?.takeIf { it == me.photo } }
        until("the new avatar shown") { avatar.takeIf { Components.getCurrentUser().photoId == first && it.scaleType == ImageView.ScaleType.CENTER_CROP } }
        until("the upload ended") { true.takeIf { Components.getCurrentUser().avatarState == CurrentUserInfo.AvatarState.CASUAL } }
        tap(avatar)
        choose(profile, "user_profile_change_photo_with_camera")
        val camera = nextStartedActivity(profile)
        val shot = camera.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        resolver.registerInputStream(shot, ByteArrayInputStream(picture(java.awt.Color.BLUE)))
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null)
        val second = until("the camera shot in the avatar's place") { people.photosOf(me.id).keys.singleOrNull()?.takeIf { it != first && it == me.photo } }
        until("the camera shot shown") { avatar.takeIf { Components.getCurrentUser().photoId == second && it.scaleType == ImageView.ScaleType.CENTER_CROP } }
    }

    @Test
    fun aCancelledOrUnreadableGalleryPickUploadsNothing() {
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        tap(profile.findViewById(R.id.profile_big_ava))
        choose(profile, "user_profile_change_photo_with_gallery")
        shadowOf(profile).receiveResult(nextStartedActivity(profile), Activity.RESULT_CANCELED, null)
        idleMainLooper()
        tap(profile.findViewById(R.id.profile_big_ava)) // the menu again: nothing is uploading
        choose(profile, "user_profile_change_photo_with_gallery")
        val unreadable = Uri.parse("content://media/external/images/media/8")
        shadowOf(profile.contentResolver).registerInputStream(unreadable, object : InputStream() {
            override fun read(): Int = throw IOException("unreadable")
        })
        shadowOf(profile).receiveResult(nextStartedActivity(profile), Activity.RESULT_OK, Intent().setData(unreadable))
        until("the failure shown") { toast("user_profile_photo_uploading_failed") }
        assertEquals(CurrentUserInfo.AvatarState.CASUAL, Components.getCurrentUser().avatarState)
        assertTrue(server.received.none { it[0] == 174L })
    }

    @Test
    fun aPhotoTheProfileLinkCarriesIsUploadedToTheAlbum() {
        val photo = Uri.parse("content://media/external/images/media/9")
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream("a shared photo".toByteArray()))
        main.openDeeplink("frim://profile?uri=" + Uri.encode(photo.toString()))
        open<MyProfileActivity>(main)
        until("the album photo stored") { people.photosOf(me.id).takeIf { it.size == 1 } }
        val uploaded = people.photosOf(me.id).keys.single()
        until("the album's photo under the server's id") { Components.getCurrentUser().photosData.takeIf { uploaded in it } }
    }

    @Test
    fun anEmptyPhotoTheProfileLinkCarriesIsRefused() {
        val photo = Uri.parse("content://media/external/images/media/10")
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(0)))
        main.openDeeplink("frim://profile?uri=" + Uri.encode(photo.toString()))
        open<MyProfileActivity>(main)
        until("the failure shown") { toast("photos_upload_failed") }
        assertTrue(server.received.none { it[0] == 174L })
    }

    @Test
    fun aVoteOnAProfileIsPaidInCoinsAndCounted() {
        val money = coins(12L)
        val profile = annasProfile()
        tap(profile.findViewById(R.id.profile_vote_up_btn))
        until("the vote counted") { people.votesFor(anna.id).takeIf { it[0] == 1L } }
        assertEquals(7L, money.coins(me.id))
        until("the vote in the profile's chat with Anna") {
            views(profile.window.decorView).mapNotNull { (it as? RecyclerView)?.adapter as? ChatAdapter }
                .firstOrNull { chat -> (0 until chat.itemCount).any { chat.getItemViewType(it) == ChatAdapter.VIEW_TYPE_VOTE_UP_OUT } }
        }
    }

    /** Anna's five gifts at the stand-in: her profile shows the newest three's pictures and the count of all, read from the stand-in's answer (45) with no exception. */
    @Test
    fun anotherUsersProfileShowsTheGiftsTheUserReceived() {
        val gifts = MoneyCommands.of(server).giftsReceived.computeIfAbsent(anna.id) { java.util.concurrent.CopyOnWriteArrayList() }
        for (i in 1..5L) gifts.add(0, MoneyCommands.ReceivedGift(500 + i, 900 + i, me.id, "For you")).also { Thread.sleep(2) } // each sent a moment after the last (the profile orders them by that time)
        server.putFile(PresentDescription.previewSize.resourceName, null, File("stubs/server/data/resources/gift2/_.png").readBytes())
        val profile = annasProfile()
        val count = until("Anna's gift count on her profile") { views(profile.window.decorView, R.id.profile_present_count).singleOrNull() as TextView? }
        assertEquals("5", count.text.toString())
        val slots = listOf(R.id.profile_present_1, R.id.profile_present_2, R.id.profile_present_3)
        for (slot in slots)
            until("a gift's picture in its place") { views(profile.window.decorView, slot).singleOrNull()?.takeIf { (it as ImageView).drawable?.intrinsicWidth == 96 } }
        // the pictures, the count and the new-gift button apart on the screen, the button whole at its picture's size
        val newGift = profile.findViewById<ImageView>(R.id.profile_present_new)
        assertApart(*(slots.map { profile.findViewById<View>(it) } + count + newGift).toTypedArray())
        assertEquals(newGift.drawable.intrinsicWidth, Rect().also { newGift.getGlobalVisibleRect(it) }.width())
        // the crash log (the Crashlytics stand-in's reports) holds no failure of the answer's parser
        val reported = org.robolectric.util.ReflectionHelpers.getField<List<Throwable>>(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(), "exceptions")
        assertEquals(emptyList<Throwable>(), reported.filter { e -> e.stackTrace.any { it.className == UserPresentsCommand::class.java.name } })
    }

    /** Max's chat with Anna, his profile of her reopened: the chat begins with the offer of a gift (its price) or a vote; the gift tapped asks to confirm. */
    @Test
    fun aProfileWithAChatReopenedWithGiftsOnSaleOffersAGift() {
        val chats = MessagingCommands.of(server)
        chats.post(chats.dialog(me.id, anna.id), me.id, MessagingCommands.TEXT, "Hi Anna")
        for (type in listOf("gift2", "gift3")) server.putFile(type, null, File("stubs/server/data/resources/$type/_.png").readBytes()) // the gifts' pictures
        coins(12L)
        annasProfile().finish()
        val profile = annasProfile()
        tap(profile.findViewById(R.id.floating_button))
        val price = until("the gift's price in the chat's offer") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the chat's page slides in
            profile.findViewById<View>(R.id.pager).computeScroll() // as a drawn frame moves it
            views(profile.window.decorView, R.id.present_cost).firstOrNull { (it as TextView).text == "10" && (it.parent as View).getGlobalVisibleRect(Rect()) }
        }
        tap(price.parent as View)
        // the confirmation sheet: the gift's picture, its price and the button, each whole on the screen
        val sheet = until("the gift's confirmation sheet") { profile.supportFragmentManager.fragments.filterIsInstance<PaidActionConfirmBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        until("the gift's picture loaded in the sheet") { sheet.findViewById<ImageView>(R.id.icon).takeIf { it.drawable.intrinsicWidth == 96 } } // the stand-in's gift pictures are 96 px
        idleMainLooper()
        val shown = listOf(R.id.icon, R.id.cost, R.id.action).map { sheet.findViewById<View>(it) }
        assertApart(*shown.toTypedArray())
        for (view in shown) assertTrue("$view whole", Rect().also { view.getGlobalVisibleRect(it) }.let { it.width() == view.width && it.height() == view.height })
    }

    /**
     * Max's album at the stand-in, his orange avatar and a blue photo: a new sign-in lists both in his gallery; the blue one
     * made main there is his avatar at the stand-in, in his profile and the drawer's header, and from the next sign-in first.
     */
    @Test
    fun aPhotoMadeMainInTheOwnGalleryIsTheAvatarFromTheNextSignInToo() {
        for ((id, color) in listOf(101L to java.awt.Color.ORANGE, 102L to java.awt.Color.BLUE)) {
            people.photosOf(me.id)[id] = picture(color)
            for (type in listOf("photo2", "photo3", "photo6", "photo7", "photo8")) server.putFile(type, "$id", picture(color))
        }
        me.photo = 101L
        freshStart(server)
        main = signedInMainScreen(server, me)
        val (profile, gallery) = ownGallery()
        val toolbar = gallery.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("1 of 2", until("the album listed") { toolbar.subtitle?.toString()?.takeIf { it.isNotEmpty() } })
        // a swipe to the blue photo, made main
        val pager = gallery.findViewById<View>(R.id.pager)
        until("the orange photo in the pager") { views(pager).filterIsInstance<ImageView>().firstOrNull { it.isShown && it.drawable is android.graphics.drawable.BitmapDrawable } }
        val t = SystemClock.uptimeMillis()
        val moves = listOf(0.9f, 0.8f, 0.6f, 0.4f, 0.2f, 0.2f)
        for ((i, x) in moves.withIndex()) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; moves.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, pager.width * x, pager.height / 2f, 0))
        }
        assertEquals("2 of 2", until("the blue photo's page") { toolbar.subtitle.toString().takeIf { it.startsWith("2") } })
        tap(gallery.findViewById(R.id.set_default))
        until("the blue photo main at the stand-in") { me.photo.takeIf { it == 102L } }
        fun blue(view: View) = drawn(view).getPixel(view.width / 2, view.height / 2).let { android.graphics.Color.blue(it) > 200 && android.graphics.Color.red(it) < 60 }
        until("the blue avatar in the profile") { profile.findViewById<BigAvaView>(R.id.profile_big_ava).takeIf { blue(it) } }
        until("the blue avatar in the drawer's header") { main.findViewById<View>(R.id.avatar_click_anchor).findViewById<View>(R.id.avatar).takeIf { blue(it) } }
        // the next sign-in (the invites screen that the second start opened, Utils.openInvitesExperiment, left aside): the
        // blue photo is the avatar and the album's first
        generateSequence { shadowOf(main).nextStartedActivityForResult }.toList()
        freshStart(server)
        main = signedInMainScreen(server, me)
        val (_, galleryAgain) = ownGallery()
        assertEquals("1 of 2", until("the album listed") { galleryAgain.findViewById<Toolbar>(R.id.toolbar).subtitle?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals(listOf(102L, 101L), Components.getCurrentUser().photosData.toList())
    }

    /** The phone's address book as ContactsManager2 reads it: Annie Kay, Bob Bell and Greg Gray, with 79160000002 to 4 in their national form. */
    class AddressBook : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val phones = uri.path!!.endsWith("phones")
            return MatrixCursor(projection).apply {
                listOf("Annie Kay", "Bob Bell", "Greg Gray").forEachIndexed { i, name ->
                    val values = mapOf("_id" to i + 1, "contact_id" to i + 1, "data1" to if (phones) "8 (916) 000-00-0${i + 2}" else name,
                        "data2" to if (phones) 2 else name.substringBefore(' '), "data3" to if (phones) null else name.substringAfter(' '))
                    addRow(projection!!.map { values[it] })
                }
            }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The contacts analysis of the phone's address book, opened by the friends list's search button. */
    private fun contactsAnalysis(): AnalysisContactsResultActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        tap(drawerItem(main, DrawerTag.FRIENDS))
        val friends = open<FragmentViewerActivity>(main)
        tap(until("the search button") { views(friends.window.decorView, R.id.btn_search_friends).firstOrNull { it.isShown } })
        return open(friends)
    }

    /** The check area of the contacts analysis' row of the user [nick]. */
    private fun selection(contacts: Activity, nick: String): View =
        generateSequence(views(contacts.window.decorView).first { it is TextView && it.text.endsWith(nick) }) { it.parent as View }
            .first { it.parent is RecyclerView }.findViewById(R.id.selection_state)

    /** The value of the profile row whose caption [key] names, once it shows. */
    private fun row(profile: android.app.Activity, key: String): String? =
        views(profile.window.decorView, R.id.profile_data_caption).firstOrNull { (it as TextView).text == L10n.translate(key) }
            ?.let { (it.parent as View).findViewById<TextView>(R.id.profile_data).text.toString() }

    /** A PNG picture of one colour. */
    private fun picture(color: java.awt.Color): ByteArray = java.io.ByteArrayOutputStream().also {
        val image = java.awt.image.BufferedImage(320, 320, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { paint = color; fillRect(0, 0, 320, 320) }
        javax.imageio.ImageIO.write(image, "png", it)
    }.toByteArray()

    /** The screen [from] starts next, created and shown. */
    private inline fun <reified T : FragmentActivity> open(from: android.app.Activity): T =
        Robolectric.buildActivity(T::class.java, nextStartedActivity(from)).setup().get()

    /** Picks the item [key] names in the list dialog [activity] shows. */
    private fun choose(activity: FragmentActivity, key: String) {
        val dialog = until("the list dialog") { activity.supportFragmentManager.fragments.filterIsInstance<ListDialog>().firstOrNull()?.view }
        val list = views(dialog).filterIsInstance<ExpandableListView>().single()
        val item = until(key) { views(list).filterIsInstance<TextView>().firstOrNull { it.text == L10n.translate(key) } }
        val row = generateSequence(item as View) { it.parent as? View }.first { it.parent === list }
        tapRow(list, row)
    }

    /** Taps the tab of [activity] that reads [text]. */
    private fun tapTab(activity: Activity, text: String) =
        tap(until("the tab $text") { views(activity.window.decorView).filterIsInstance<TabLayout.TabView>().firstOrNull { text in shownTexts(it) } })

    /** Max's own profile, opened from the drawer, and his gallery, opened from its avatar's View photo. */
    private fun ownGallery(): Pair<MyProfileActivity, View> {
        tapTheOwnAvatarInTheDrawer()
        val profile = open<MyProfileActivity>(main)
        tap(profile.findViewById(R.id.profile_big_ava))
        choose(profile, "user_profile_view_photo")
        return profile to until("the gallery") { (profile.supportFragmentManager.findFragmentByTag("photo_gallery") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }.window!!.decorView
    }

    /** The user's avatar in the drawer's header, tapped as a user opens the own profile. */
    private fun tapTheOwnAvatarInTheDrawer() {
        drawerItem(main, DrawerTag.FRIENDS) // the drawer opened
        tap(main.findViewById(R.id.avatar_click_anchor))
    }

    private fun chip(activity: android.app.Activity, text: String): Chip =
        until(text) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the questionnaire's fragment slides in
            views(activity.window.decorView).filterIsInstance<Chip>().firstOrNull { it.text == text && it.isShown }
        }

    /** The toast last shown, when it shows the text [key] names. */
    private fun toast(key: String) = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == L10n.translate(key) }

    private fun views(root: View, id: Int): List<View> = views(root).filter { it.id == id && it.isShown }

    /** Max's [count] coins at the stand-in, pushed to his app (53) as the server tells a balance. */
    private fun coins(count: Long): MoneyCommands {
        val money = MoneyCommands.of(server)
        money.balance(me.id)[1] = count
        server.push(53, money.balanceOf(me.id))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == count } }
        return money
    }

    /** Anna's profile as a search result opens it, once it shows her city. */
    private fun annasProfile(): ProfileActivity {
        Components.getUserNavigator().showProfile(main, anna.id, "search")
        val profile = open<ProfileActivity>(main)
        until("Anna's profile") { texts(profile.window.decorView).firstOrNull { it == "Tver" } }
        return profile
    }

    /**
     * Friend requests sent while Max is signed in count on his Friends tab's badge; one accepted and one declined on
     * that tab's Requests page each clear the badge while the page stays open.
     */
    @Test
    fun aFriendRequestWhileSignedInCountsOnTheFriendsTabsBadgeUntilAnswered() {
        people.requestFriendship(anna.id, me.id)
        val tabs = views(main.findViewById(R.id.my_tab_host)).filterIsInstance<drug.vokrug.views.MainTabIndicator>()
        val tab = tabs.first { L10n.localize("friends") in shownTexts(it) }
        val badge = tab.findViewById<TextView>(R.id.notification_text)
        until("the request counted on the Friends tab") { badge.takeIf { it.isShown && it.text.toString() == "1" } }
        assertEquals(setOf(me.id), people.requestsFrom(anna.id))
        tap(tab)
        tapTab(main, L10n.translate("friends_requests"))
        tap(until("Anna's request") { views(main.window.decorView, R.id.btn_add).singleOrNull() })
        until("the badge cleared after the accept") { true.takeUnless { badge.isShown } }
        until("Anna a friend, her request's notification deleted (112)") { true.takeIf { people.friendsOf(me.id) == setOf(anna.id) && people.notificationsOf(me.id).isEmpty() } }
        val boris = AuthCommands.of(server).newUser("79160000003", "secret3").apply { nick = "Boris"; male = true }.born(35)
        people.requestFriendship(boris.id, me.id)
        until("Boris's request counted on the Friends tab") { badge.takeIf { it.isShown && it.text.toString() == "1" } }
        // the Requests page opened again lists Boris's request once
        tap(tabs.first { it !== tab })
        tap(tab)
        tapTab(main, L10n.translate("friends_requests"))
        tap(until("Boris's request") { views(main.window.decorView, R.id.btn_hide).singleOrNull() })
        until("the badge cleared after the decline") { true.takeUnless { badge.isShown } }
        until("Boris's request declined, its notification deleted (112)") { true.takeIf { people.requestsFrom(boris.id).isEmpty() && people.notificationsOf(me.id).isEmpty() } }
        assertEquals(setOf(anna.id), people.friendsOf(me.id))
    }

    /** A request pushed (110) while the Friends tab's Requests page is open is listed there first, counted on the page's tab, and accepted there. */
    @Test
    fun aFriendRequestPushedWhileTheRequestsPageIsOpenIsListedThere() {
        tap(views(main.findViewById(R.id.my_tab_host)).filterIsInstance<drug.vokrug.views.MainTabIndicator>().first { L10n.localize("friends") in shownTexts(it) })
        tapTab(main, L10n.translate("friends_requests"))
        val list = until("the Requests page") { views(main.window.decorView).filterIsInstance<RecyclerView>().singleOrNull { it.id == R.id.requests_list } }
        val counter = views(main.window.decorView).filterIsInstance<TabLayout.TabView>().first { L10n.translate("friends_requests") in shownTexts(it) }.findViewById<TextView>(R.id.counter)
        assertFalse("a count on the Requests page's tab", counter.isShown)
        people.requestFriendship(anna.id, me.id)
        val row = until("Anna's request first on the page") { list.layoutManager!!.findViewByPosition(0)?.takeIf { "Anna" in shownTexts(it) } }
        assertTrue("its Add and Hide", row.findViewById<View>(R.id.btn_add).isShown && row.findViewById<View>(R.id.btn_hide).isShown)
        until("the page's counter reads 1") { counter.takeIf { it.isShown && it.text.toString() == "1" } }
        tap(row.findViewById(R.id.btn_add))
        until("Anna a friend") { true.takeIf { people.friendsOf(me.id) == setOf(anna.id) } }
    }

    /**
     * Visits to Max's profile, while he is signed in, count on the drawer's Guests and put the dot on the Menu button; once the
     * Guests list opened from the drawer has shown the visitors, both are gone, and a visit after it counts 1 again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVisitWhileSignedInCountsOnTheDrawersGuests() {
        val boris = AuthCommands.of(server).newUser("79160000003", "secret3").apply { nick = "Boris"; male = true }
        val menu = views(main.window.decorView).first { it is android.widget.ImageButton && it.parent is Toolbar && it.contentDescription == main.getString(R.string.real_app_name) }
        // the dot: red, drawn at the Menu button's icon's top right corner
        fun dot() = drawn(menu).let { b -> (0 until b.width).any { x -> (0 until b.height / 2).any { y -> b.getPixel(x, y) == android.graphics.Color.RED } } }
        people.profile(anna.id, arrayOf(me.id))
        until("the dot on the Menu button") { true.takeIf { dot() } }
        people.profile(boris.id, arrayOf(me.id)) // after Anna's reached the app: the guests list keeps one guest a visit time (Guest.compareByTime)
        val guests = drawerItem(main, DrawerTag.GUESTS)
        tap(until("both visits counted on the drawer's Guests") { guests.takeIf { "2" in shownTexts(it) } })
        val list = open<MaterialGuestActivity>(main)
        val rows = views(until("the guests list") { list.findViewById<View>(android.R.id.list) }).filterIsInstance<ListView>().single()
        until("Anna and Boris among the guests") { rows.takeIf { shownTexts(it).containsAll(listOf("Anna", "Boris")) } }
        backTo(main, list)
        until("the drawer's Guests without a count") { guests.takeIf { shownTexts(it) == listOf(L10n.localize("profile_guests")) } }
        assertFalse("the dot on the Menu button", dot())
        people.profile(anna.id, arrayOf(me.id)) // Anna again: her new visit is new
        until("the new visit counted on the drawer's Guests") { guests.takeIf { "1" in shownTexts(it) } }
        assertEquals(setOf(anna.id, boris.id), people.guestsOf(me.id).keys)
    }

    /**
     * Anna, Boris and Vika visit Max, who sees them in the Guests list opened from the drawer; Anna comes back: the list
     * opened again shows her once, at the top with her latest visit's time.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVisitorWhoComesBackIsListedOnceInTheGuests() {
        val boris = AuthCommands.of(server).newUser("79160000003", "secret3").apply { nick = "Boris"; male = true }
        val vika = AuthCommands.of(server).newUser("79160000004", "secret4").apply { nick = "Vika" }
        for ((i, visitor) in listOf(anna, boris, vika).withIndex()) {
            people.profile(visitor.id, arrayOf(me.id)) // after the one before reached the app (Guest.compareByTime)
            until("visit ${i + 1} counted on the drawer's Guests") { true.takeIf { "${i + 1}" in shownTexts(drawerItem(main, DrawerTag.GUESTS)) } }
        }
        fun guestsList(): Pair<MaterialGuestActivity, ListView> {
            tap(drawerItem(main, DrawerTag.GUESTS))
            val list = open<MaterialGuestActivity>(main)
            return list to views(until("the guests list") { list.findViewById<View>(android.R.id.list) }).filterIsInstance<ListView>().single()
        }
        fun names(rows: ListView) = (0 until rows.childCount).mapNotNull { row -> listOf("Anna", "Boris", "Vika").firstOrNull { it in shownTexts(rows.getChildAt(row)) } }
        val (list, rows) = guestsList()
        until("Vika, Boris and Anna among the guests") { true.takeIf { names(rows) == listOf("Vika", "Boris", "Anna") } }
        backTo(main, list)
        people.profile(anna.id, arrayOf(me.id))
        until("Anna's new visit counted on the drawer's Guests") { true.takeIf { "1" in shownTexts(drawerItem(main, DrawerTag.GUESTS)) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap on Guests, past the item's debounce
        val again = guestsList().second
        until("Anna back at the top of the guests") { true.takeIf { names(again).firstOrNull() == "Anna" } }
        assertEquals(listOf("Anna", "Vika", "Boris"), names(again))
        val latest = java.text.SimpleDateFormat("HH:mm").format(drug.vokrug.utils.TimeUtils.toServerTimeMillis(people.guestsOf(me.id)[anna.id]!!))
        assertEquals(latest, again.getChildAt(0).findViewById<TextView>(R.id.rank).text.toString())
    }
}
