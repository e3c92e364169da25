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
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.app.StartedAgainst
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
    fun theDrawersExitLogsOut() {
        val main = signedInMainScreen(server)
        main.window.decorView.findViewWithTag<View>(DrawerTag.EXIT).performClick()
        click(main, L10n.localize("material_drawer_exit_question_yes"))
        until("the logout at the stand-in") { server.received.firstOrNull { it[0] == 3L } }
        assertFalse(Components.getLoginService().isLoggedIn)
        assertNull(Components.getUserComponent())
        until("the main screen closed") { main.isFinishing.takeIf { it } }
    }

    @Test
    fun accountSettingsChangeThePassword() {
        val user = auth.newUser("79161234567", "secret")
        val screen = changePassword(user)
        screen.type(R.id.old_password, "secret")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdef")
        assertTrue(screen.findViewById<View>(R.id.change_button).performClick())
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
        assertTrue(screen.findViewById<View>(R.id.change_button).performClick())
        shown(screen, L10n.localize("passwords_does_not_match"))
        assertTrue(server.received.none { it[0] == 113L })
        assertEquals("", screen.findViewById<EditText>(R.id.repeat_password).text.toString())
        click(screen, L10n.localize("ok"))
        idleMainLooper()
        screen.type(R.id.old_password, "secreT")
        screen.type(R.id.new_password, "abcdef")
        screen.type(R.id.repeat_password, "abcdef")
        assertTrue(screen.findViewById<View>(R.id.change_button).performClick())
        shown(screen, L10n.localize("incorrect_old_pass"))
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
        steps.findViewById<RadioButton>(R.id.answer_delete_profile).performClick()
        assertTrue(shadowOf(steps).clickMenuItem(R.id.menu_next))
        idleMainLooper()
        steps.findViewById<RadioButton>(R.id.answer_found_love).performClick()
        assertTrue(shadowOf(steps).clickMenuItem(R.id.menu_next))
        idleMainLooper()
        assertTrue(steps.findViewById<View>(R.id.btn_delete).performClick())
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
        val change = phoneChanged(user, "9169876543")
        val waiting = until("the wait for the code") { change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentWaitingForNewCode }
        val code = until("the code sent to the new number") { auth.lastCode("79169876543") }
        waiting.requireView().findViewById<EditText>(R.id.pass).setText(code.code)
        val complete = nextStartedActivity(change)
        assertEquals(ChangePhoneCompleteActivity::class.java.name, complete.component!!.className)
        assertEquals("79169876543", user.phone)
        assertFalse(auth.usersByPhone.containsKey("79161234567"))
    }

    @Test
    fun aPhoneChangeToAnOccupiedNumberIsRefused() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        auth.newUser("79169876543", "other")
        val change = phoneChanged(user, "9169876543")
        shown(change, L10n.localize("change_number_error_occupied"))
        assertEquals("79161234567", user.phone)
        assertTrue(auth.sentCodes.isEmpty())
    }

    /**
     * From the account settings, the phone change's description and its screen: the current number,
     * then [newPhone] entered.
     */
    private fun phoneChanged(user: AuthCommands.User, newPhone: String): ChangePhoneActivity {
        server.clientCountry = arrayOf("RU", "7", 11L)
        val account = accountSettings(signedInMainScreen(server, user))
        account.tapRow("Change phone number")
        val description = Robolectric.buildActivity(ChangePhoneDescriptionActivity::class.java, nextStartedActivity(account)).setup().get()
        assertTrue(description.findViewById<View>(R.id.action_button).performClick())
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, nextStartedActivity(description)).setup().get()
        val current = until("the current number's screen") { change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentChangePhone }
        enterPhone(change, current, user.phone.substring(1))
        val next = until("the new number's screen") {  (change.supportFragmentManager.findFragmentById(R.id.fragment) as? AuthFragmentChangePhone)?.takeIf { it !== current } }
        enterPhone(change, next, newPhone)
        return change
    }

    private fun enterPhone(activity: Activity, screen: AuthFragmentChangePhone, phone: String) {
        screen.requireView().findViewById<TextInputLayout>(R.id.phone).editText!!.setText(phone)
        val button = until("the number accepted") { screen.requireView().findViewById<View>(R.id.registration_button).takeIf { it.isEnabled } }
        assertTrue(button.performClick())
        idleMainLooper()
    }

    /** The password change, from the drawer's settings through the account settings. */
    private fun changePassword(user: AuthCommands.User): ChangePasswordActivity {
        val account = accountSettings(signedInMainScreen(server, user))
        account.tapRow("Change password")
        return Robolectric.buildActivity(ChangePasswordActivity::class.java, nextStartedActivity(account)).setup().get()
            .also { idleMainLooper() }
    }

    /** The drawer's settings, then their account (profile management) screen. */
    private fun accountSettings(main: Activity): PreferenceFragmentActivity {
        main.window.decorView.findViewWithTag<View>(DrawerTag.SETTINGS).performClick()
        val settings = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(main)).setup().get()
        idleMainLooper()
        settings.preferences().findPreference<Preference>(settings.getString(R.string.profile_management))!!.performClick()
        return Robolectric.buildActivity(PreferenceFragmentActivity::class.java, nextStartedActivity(settings)).setup().get()
            .also { idleMainLooper() }
    }

    private fun PreferenceFragmentActivity.preferences() =
        supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat

    /** Taps the row of these settings that shows [text], as a user finds it. */
    private fun PreferenceFragmentActivity.tapRow(text: String) {
        val list = preferences().listView
        val title = until("the row '$text'") { views(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        generateSequence(title) { it.parent as View }.first { it.parent === list }.performClick()
    }

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idleMainLooper()
    }

    /** The text view that shows [text] in a dialog over [activity], once it shows. */
    private fun shown(activity: FragmentActivity, text: String): View = until("a dialog saying '$text'") {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.flatMap { views(it) }
            .firstOrNull { it is TextView && it.text.toString() == text }
    }

    /** Clicks the view that shows [text] in a dialog over [activity]. */
    private fun click(activity: FragmentActivity, text: String) {
        assertTrue(shown(activity, text).performClick())
    }

}
