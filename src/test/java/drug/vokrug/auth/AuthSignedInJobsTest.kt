package drug.vokrug.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.changepassword.ChangePasswordActivity
import drug.vokrug.activity.delete.DeleteProfileActivity
import drug.vokrug.activity.auth.AuthFragmentChangePhone
import drug.vokrug.activity.auth.ChangePhoneActivity
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import com.google.android.material.textfield.TextInputLayout
import android.widget.RadioButton
import org.robolectric.Shadows.shadowOf
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import drug.vokrug.system.auth.PhoneAuthCredentials
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import drug.vokrug.app.views
import drug.vokrug.app.tap
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.auth.AuthCredentials
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceGroupAdapter
import org.robolectric.RuntimeEnvironment
import drug.vokrug.login.ILoginService
import drug.vokrug.login.LoginProcessState
import java.time.Duration
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.holdAnswers
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.backTo
import drug.vokrug.app.freshStart
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.dagger.Components
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AuthCommands
import server.StandInServer

/** The signed-in user's sign-in jobs (exit, password, profile, phone) from the program's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthSignedInJobsTest {
    private val server = StandInServer()
    private val auth get() = AuthCommands.of(server)

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Test
    fun theDrawersExitLogsOutEachTimeAndTheNextStartHonoursAutomaticSignInOff() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        server.clientCountry = arrayOf("ru", "7", 11L)
        // the program signs in by itself with the stored session; the user turns "Sign in automatically" off
        AuthStorage(RuntimeEnvironment.getApplication()).save(AuthCredentials.createPhoneCredentialsWithHash(user.phone, user.password, ""))
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val toMain = nextStartedActivity(launcher)
        assertEquals(MaterialMainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, toMain).setup().get()
        idleMainLooper()
        automaticSignInTurnedOff(main)
        assertFalse(Components.getAuthUseCases().isAutoLoginEnabled())
        exitThroughTheDrawer(main)
        until("the logout at the stand-in") { server.received.firstOrNull { it[0] == 3L } }
        assertFalse(Components.getLoginService().isLoggedIn)
        assertNull(Components.getUserComponent())
        shadowOf(launcher).receiveResult(toMain, shadowOf(main).resultCode, null)
        // the next start asks for the sign-in; signed in there, Exit logs out again
        val (again, toLanding) = nextStart()
        assertEquals(AuthActivity::class.java.name, toLanding.component!!.className)
        val landing = Robolectric.buildActivity(AuthActivity::class.java, toLanding).setup().get()
        loginOnTheLanding(landing, "9161234567", "secret")
        val toMainAgain = nextStartedActivity(landing)
        val mainAgain = Robolectric.buildActivity(MaterialMainActivity::class.java, toMainAgain).setup().get()
        idleMainLooper()
        exitThroughTheDrawer(mainAgain)
        until("the second logout at the stand-in") { server.received.filter { it[0] == 3L }.takeIf { it.size == 2 } }
        assertFalse(Components.getLoginService().isLoggedIn)
        shadowOf(landing).receiveResult(toMainAgain, shadowOf(mainAgain).resultCode, null)
        shadowOf(again).receiveResult(toLanding, shadowOf(landing).resultCode, null)
        assertEquals(AuthActivity::class.java.name, nextStart().second.component!!.className)
    }

    /** The link lost soon after the sign-in: the relogin, answered slowly, is not cut off by the sign-in's timeout. */
    @Test
    fun aReloginAfterALostLinkOutlivesTheFirstSignInsTimeout() {
        server.config["login.timeout"] = "12000"
        signedInMainScreen(server)
        val signedIn = System.currentTimeMillis()
        val answer = server.holdAnswers(2)
        Thread.sleep(4000)
        Components.getClientComponent().disconnect()
        until("the relogin at the stand-in") { server.received.filter { it[0] == 2L }.takeIf { it.size == 2 } }
        // the sign-in's timeout is over; the relogin's is not
        Thread.sleep(signedIn + 14000 - System.currentTimeMillis())
        answer.countDown()
        until("the relogin answered") { Components.getLoginService().getLoginProcessState().blockingFirst().takeIf { it.state == LoginProcessState.State.COMPLETE } }
        assertEquals(ILoginService.LoginState.RELOGIN, Components.getLoginService().getLoginState().blockingFirst())
        assertTrue(server.received.none { it[0] == 3L })
    }

    /** The program started again (its Launcher), and the screen it opens. */
    private fun nextStart(intent: Intent? = null): Pair<Launcher, Intent> {
        val launcher = Robolectric.buildActivity(Launcher::class.java, intent).setup().get()
        return launcher to nextStartedActivity(launcher)
    }

    @Test
    fun accountSettingsChangeThePassword() {
        val user = auth.newUser("79161234567", "secret")
        val screen = changePassword(user)
        // each field says what it takes
        assertEquals(listOf("old_pass", "new_pass", "repeat_new_pass").map { L10n.localize(it) },
            listOf(R.id.old_password_layout, R.id.new_password_layout, R.id.repeat_password_layout).map { screen.findViewById<TextInputLayout>(it).hint.toString() })
        screen.type(R.id.old_password, "secret")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdef")
        tap(screen.findViewById(R.id.change_button))
        shown(screen, L10n.localize("pass_was_changed"))
        assertEquals("abcdef", user.password)
        // the stored sign-in follows the new password
        assertEquals(PhoneAuthCredentials.hashPassword(user.phone, "abcdef"),
            (Components.getAuthStorage().lastAuth as PhoneAuthCredentials).password)
    }

    @Test
    fun aPasswordChangeChecksTheRepeatLocallyAndTheOldPasswordAtTheServer() {
        val user = auth.newUser("79161234567", "secret")
        val screen = changePassword(user)
        screen.type(R.id.old_password, "secret")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdeg")
        tap(screen.findViewById(R.id.change_button))
        shown(screen, L10n.localize("passwords_does_not_match"))
        assertTrue(server.received.none { it[0] == 113L })
        assertEquals("", screen.findViewById<EditText>(R.id.repeat_password).text.toString())
        click(screen, L10n.localize("ok"))
        idleMainLooper()
        screen.type(R.id.old_password, "secreT")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdef")
        tap(screen.findViewById(R.id.change_button))
        shown(screen, L10n.localize("incorrect_old_pass"))
        assertEquals("secret", user.password)
    }

    @Test
    fun aRepeatDifferingOnlyInLetterCaseDoesNotMatch() {
        val user = auth.newUser("79161234567", "secret")
        val screen = changePassword(user)
        screen.type(R.id.old_password, "secret")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdeF")
        tap(screen.findViewById(R.id.change_button))
        shown(screen, L10n.localize("passwords_does_not_match"))
        assertTrue(server.received.none { it[0] == 113L })
        assertEquals("secret", user.password)
    }

    @Test
    fun accountSettingsDeleteTheProfileAfterItsSteps() {
        val user = auth.newUser("79161234567", "secret")
        val account = accountSettings(signedInMainScreen(server, user))
        // the user's parts, kept: the logout that follows the deletion drops them
        val prefs = Components.getPreferencesComponent()
        val authUseCases = Components.getAuthUseCases()
        account.tapRow("Delete profile")
        val steps = Robolectric.buildActivity(DeleteProfileActivity::class.java, nextStartedActivity(account)).setup().get()
        idleMainLooper()
        // step 1: deleting rather than turning notifications off; step 2: a reason
        tap(steps.findViewById<RadioButton>(R.id.answer_delete_profile))
        tap(steps.findViewById(R.id.menu_next))
        tap(until("the reasons") { steps.findViewById<RadioButton>(R.id.answer_found_love) })
        tap(steps.findViewById(R.id.menu_next))
        tap(until("the delete button") { steps.findViewById<View>(R.id.btn_delete) })
        click(steps, L10n.localize("profile_delete_dialog_ok"))
        until("the profile deleted at the stand-in") { server.received.firstOrNull { it[0] == 140L } }
        // the answer's last step asks for the logout: the next start opens the sign-in screens
        until("the deletion's answer") { Components.getUserStateComponent().isLogout.takeIf { it } }
        assertTrue(prefs.isUserDeleted)
        assertFalse(authUseCases.isAutoLoginEnabled())
        assertFalse(auth.usersByPhone.containsKey(user.phone))
        // the session ends at once: logged out at the stand-in, the deleted profile's screens close
        until("the logout at the stand-in") { server.received.firstOrNull { it[0] == 3L } }
        until("the screens closed") { true.takeIf { steps.isFinishing && account.isFinishing } }
    }

    @Test
    fun accountSettingsChangeThePhoneWithTheCodeSentToTheNewOne() {
        // a returning user (a first login would open the profile's onboarding in the auth screens)
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        val (change, changeDescription) = phoneChanged(user, "9169876543")
        val waiting = until("the wait for the code") { change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentWaitingForNewCode }
        val code = until("the code sent to the new number") { auth.lastCode("79169876543") }
        waiting.requireView().findViewById<EditText>(R.id.pass).setText(code.code)
        val toComplete = nextStartedActivity(change)
        assertEquals(ChangePhoneCompleteActivity::class.java.name, toComplete.component!!.className)
        assertEquals("79169876543", user.phone)
        assertFalse(auth.usersByPhone.containsKey("79161234567"))
        // the completion screen says the new number; its button closes it for a sign-in with that number
        val complete = Robolectric.buildActivity(ChangePhoneCompleteActivity::class.java, toComplete).setup().get()
        val description = complete.findViewById<TextView>(R.id.description)
        assertTrue(description.isShown)
        assertTrue(description.text.toString(), "79169876543" in description.text)
        val done = complete.findViewById<TextView>(R.id.action_button)
        // the phone change's words (change_number_agree) fit its last screen too
        assertEquals("Continue", done.text.toString())
        tap(done)
        assertTrue(complete.isFinishing)
        assertTrue(Components.getUserStateComponent().isRestartWithLogin)
        // back on the change's description, the program restarts through its start and signs in with the new number and
        // the code (the code screen's title: "New password"), which it keeps as the stored sign-in
        backTo(changeDescription, complete, change)
        val toMain = nextStart(nextStartedActivity(changeDescription)).second
        assertEquals(MaterialMainActivity::class.java.name, toMain.component!!.className)
        assertTrue(Robolectric.buildActivity(MaterialMainActivity::class.java, toMain).setup().get().findViewById<View>(R.id.my_tab_host).isShown)
        val newNumbersLogin = { it: Array<Any?> -> it[0] == 2L && (it[2] as Array<*>)[0] == "79169876543" }
        until("the login with the new number at the stand-in") { server.received.firstOrNull(newNumbersLogin) }
        assertEquals(PhoneAuthCredentials.hashPassword("79169876543", code.code), (Components.getAuthStorage().lastAuth as PhoneAuthCredentials).password)
        // the next start signs in by itself with them
        val logins = server.received.count(newNumbersLogin)
        freshStart(server)
        Robolectric.buildActivity(Launcher::class.java).setup()
        until("the next start's login with the new number") { true.takeIf { server.received.count(newNumbersLogin) > logins } }
        until("signed in") { Components.getLoginService().isLoggedIn.takeIf { it } }
    }

    @Test
    fun aPhoneChangeToAnOccupiedNumberIsRefused() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        auth.newUser("79169876543", "other")
        val change = phoneChanged(user, "9169876543").first
        shown(change, L10n.localize("change_number_error_occupied"))
        assertEquals("79161234567", user.phone)
        assertTrue(auth.sentCodes.isEmpty())
    }

    /**
     * From the account settings, the phone change's description and its screen: the current number,
     * then [newPhone] entered; the change's screen and its description.
     */
    private fun phoneChanged(user: AuthCommands.User, newPhone: String): Pair<ChangePhoneActivity, ChangePhoneDescriptionActivity> {
        server.clientCountry = arrayOf("ru", "7", 11L)
        val main = signedInMainScreen(server, user)
        val account = accountSettings(main)
        account.tapRow("Change phone number")
        val description = Robolectric.buildActivity(ChangePhoneDescriptionActivity::class.java, nextStartedActivity(account)).setup().get()
        tap(description.findViewById(R.id.action_button))
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, nextStartedActivity(description)).setup().get()
        val current = until("the current number's screen") { change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentChangePhone }
        enterPhone(change, current, user.phone.substring(1))
        val next = until("the new number's screen") {  (change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentChangePhone)?.takeIf { it !== current } }
        enterPhone(change, next, newPhone)
        return change to description
    }

    private fun enterPhone(activity: Activity, screen: AuthFragmentChangePhone, phone: String) {
        screen.requireView().findViewById<TextInputLayout>(R.id.phone).editText!!.setText(phone)
        tap(until("the number accepted") { screen.requireView().findViewById<View>(R.id.registration_button).takeIf { it.isEnabled } })
    }

    /** The password change, from the drawer's settings through the account settings. */
    private fun changePassword(user: AuthCommands.User): ChangePasswordActivity {
        val account = accountSettings(signedInMainScreen(server, user))
        account.tapRow("Change password")
        return Robolectric.buildActivity(ChangePasswordActivity::class.java, nextStartedActivity(account)).setup().get()
            .also { idleMainLooper() }
    }

    /** Taps the row of these settings that shows [text], as a user finds it. */
    private fun PreferenceFragmentActivity.tapRow(text: String) {
        val list = preferences().listView
        tap(until("the row '$text'") { views(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
            .let { title -> generateSequence(title) { it.parent as View }.first { it.parent === list } })
    }

    private fun Activity.type(id: Int, text: String) {
        val field = findViewById<EditText>(id)
        assertTrue(field.isShown)
        field.setText(text)
        idleMainLooper()
    }

    /** The text view that shows [text] in a dialog over [activity], once it shows. */
    private fun shown(activity: FragmentActivity, text: String): View = until("a dialog saying '$text'") {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.flatMap { views(it) }
            .firstOrNull { it is TextView && it.text.toString() == text }
    }

    /** Taps the view that shows [text] in a dialog over [activity]. */
    private fun click(activity: FragmentActivity, text: String) = tap(shown(activity, text))

}

/** The main screen's drawer item of [tag], the drawer opened with the toolbar's button as a user opens it. */
internal fun drawerItem(main: Activity, tag: DrawerTag): View {
    if (!main.findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START)) {
        tap(views(main.window.decorView).first { it is ImageButton && it.parent is Toolbar && it.contentDescription == main.getString(R.string.real_app_name) })
    }
    until("the drawer open") {
        // the drawer slides in frame by frame as the phone draws it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        main.findViewById<DrawerLayout>(R.id.drawer).apply { computeScroll() }.takeIf { it.isDrawerOpen(GravityCompat.START) }
    }
    return main.window.decorView.findViewWithTag(tag)
}

/** The drawer's Exit, confirmed: the main screen closes. */
internal fun exitThroughTheDrawer(main: FragmentActivity) {
    tap(drawerItem(main, DrawerTag.EXIT))
    tap(until("the exit question") {
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == L10n.localize("material_drawer_exit_question_yes") }
    })
    until("the main screen closed") { main.isFinishing.takeIf { it } }
}

/** The account (profile management) settings, from the drawer's settings. */
internal fun accountSettings(main: Activity): PreferenceFragmentActivity = settingsScreens(main).second

/** The drawer's settings and then their account (profile management) screen. */
private fun settingsScreens(main: Activity): Pair<PreferenceFragmentActivity, PreferenceFragmentActivity> {
    tap(drawerItem(main, DrawerTag.SETTINGS))
    val settings = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(main)).setup().get()
    idleMainLooper()
    settings.tapPreference(settings.getString(R.string.profile_management))
    return settings to Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(settings)).setup().get()
        .also { idleMainLooper() }
}

/** The account settings' "Sign in automatically" unchecked, and the settings left for the main screen again. */
internal fun automaticSignInTurnedOff(main: Activity) {
    val (settings, account) = settingsScreens(main)
    account.tapPreference(account.getString(R.string.auto_enter))
    account.onBackPressed()
    settings.onBackPressed()
}

/** The login with [phone] and [password] from [landing], the screen the sign-in screens open with. */
internal fun loginOnTheLanding(landing: AuthActivity, phone: String, password: String) {
    tap(until("the landing's login button") { landing.findViewById<View>(R.id.login_button) })
    for ((id, text) in listOf(R.id.phone to phone, R.id.pass to password)) {
        // the phone field is on once the backend has located the client's country
        until("the field ${landing.resources.getResourceEntryName(id)}") { landing.findViewById<TextInputLayout>(id)?.takeIf { it.isEnabled && it.isShown } }
            .editText!!.apply { requestFocus() }.setText(text)
    }
    tap(until("the login button on") { landing.findViewById<View>(R.id.login_button).takeIf { it.isEnabled } })
}

private fun PreferenceFragmentActivity.preferences() =
    supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat

/** Taps the row of the preference [key] in the list, scrolled to as a user scrolls to it. */
internal fun PreferenceFragmentActivity.tapPreference(key: String) {
    val list = preferences().listView
    val position = (list.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(preferences().findPreference<Preference>(key)!!)
    list.scrollToPosition(position)
    tap(until("the row of $key") { list.findViewHolderForAdapterPosition(position)?.itemView })
}
