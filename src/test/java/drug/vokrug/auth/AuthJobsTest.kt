package drug.vokrug.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import drug.vokrug.activity.auth.AuthFragmentData
import drug.vokrug.activity.auth.AuthFragmentPassRecovery
import drug.vokrug.activity.auth.AuthFragmentReg
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog
import com.lannetia.auth.presentation.CellConfirmDialog
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import drug.vokrug.L10n
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import drug.vokrug.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.server.data.ClientStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AuthCommands
import server.StandInServer

/** The sign-in jobs from the program's start (Launcher, then AuthActivity's landing) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val server = StandInServer()
    private val auth get() = AuthCommands.of(server)

    @Before
    fun startServer() {
        // a graph left by an earlier test of this JVM is bound to that test's application and server:
        // the program's graph is built afresh, as a new process builds it
        Components.setUserComponent(null)
        Components.setUserUiComponent(null)
        Components.setAuthUIComponent(null)
        Components.setNetworkComponent(null)
        ComponentsCreator.instance.createDaggerCoreComponent(RuntimeEnvironment.getApplication() as DVApplication)
        DVApplication.raiseL10n()
        server.start("127.0.0.1", 0)
        ClientStorage(RuntimeEnvironment.getApplication()).set("system", "endpoint", "127.0.0.1:" + server.port)
    }

    @After
    fun stopServer() {
        ComponentsCreator.instance.dropCurrentNetworkComponent()
        server.stop()
    }

    @Test
    fun loginWithPhoneAndPasswordOpensTheMainScreen() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        val activity = landing()
        login(activity, "9161234567", "secret")
        assertEquals(MaterialMainActivity::class.java.name, started(activity).component!!.className)
        assertEquals(2L, user.logins)
    }

    @Test
    fun aWrongPasswordShowsTheIncorrectLoginError() {
        val user = auth.newUser("79161234567", "secret")
        val activity = landing()
        login(activity, "9161234567", "secreT")
        assertEquals(L10n.localize("incorrect_login_or_pass"), shownDialogText(activity, L10n.localize("incorrect_login_or_pass")))
        assertEquals(0L, user.logins)
        assertEquals("", activity.findViewById<TextInputLayout>(R.id.pass).editText!!.text.toString())
    }

    @Test
    fun registrationAsksForTheAgreementFirst() {
        val activity = landing()
        activity.click(R.id.registration_button)
        val sheet = until("the agreement sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<AuthAgreementBottomSheet>().firstOrNull()?.view
        }
        val proceed = sheet.findViewById<View>(R.id.continue_button)
        assertFalse(proceed.isEnabled)
        sheet.findViewById<CheckBox>(R.id.agreement_checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(proceed.isEnabled)
        assertTrue(proceed.performClick())
        activity.waitFor<AuthFragmentReg>()
    }

    @Test
    fun registrationVerifiesThePhoneBySmsAndSignsIn() {
        val activity = registration()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        val sms = activity.waitFor<AuthFragmentSmsVerification>()
        val code = until("the code sent") { auth.lastCode("79161234567") }
        // the SMS carries the new password: typed in, it signs in
        sms.view!!.findViewById<EditText>(R.id.pass).setText(code.code)
        activity.waitFor<AuthFragmentData>()
        val user = auth.usersByPhone["79161234567"]!!
        assertEquals(code.code, user.password)
        assertEquals(1L, user.logins)
    }

    @Test
    fun passwordRecoverySendsANewPasswordBySmsAndSignsIn() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        val activity = landing()
        activity.click(R.id.login_button)
        activity.waitFor<AuthFragmentLogin>()
        activity.click(R.id.remind_password)
        activity.waitFor<AuthFragmentPassRecovery>()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.continue_button)
        dialogView<CellConfirmDialog>(activity).findViewById<View>(R.id.positive).performClick()
        val sms = activity.waitFor<AuthFragmentSmsVerification>()
        val code = until("the code sent") { auth.lastCode("79161234567") }
        assertEquals(code.code, user.password)
        sms.view!!.findViewById<EditText>(R.id.pass).setText(code.code)
        // the new password is shown before the main screen opens
        val restored = dialogView<DialogFragment>(activity)
        assertTrue(texts(restored).contains(L10n.localize("auth_new_pass_text", code.code)))
        assertTrue(views(restored).first { it is TextView && it.text == L10n.localize("auth_new_pass_action") }.performClick())
        assertEquals(MaterialMainActivity::class.java.name, started(activity).component!!.className)
        assertEquals(2L, user.logins)
    }

    /** The registration screen, through the landing's button and the agreement. */
    private fun registration(): AuthActivity {
        val activity = landing()
        activity.click(R.id.registration_button)
        val sheet = until("the agreement sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<AuthAgreementBottomSheet>().firstOrNull()?.view
        }
        sheet.findViewById<CheckBox>(R.id.agreement_checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.continue_button).performClick()
        activity.waitFor<AuthFragmentReg>()
        return activity
    }

    private inline fun <reified D : DialogFragment> dialogView(activity: AuthActivity): View = until(D::class.java.simpleName) {
        activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it !is AuthFragmentLoaderDialog }?.dialog?.window?.decorView
    }

    /** The dialog that shows [text] (a dialog fragment over the activity), or a failure naming what shows. */
    private fun shownDialogText(activity: AuthActivity, text: String): String = until("a dialog saying $text") {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.flatMap { texts(it) }.firstOrNull { it == text }
    }

    private fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun login(activity: AuthActivity, phone: String, password: String) {
        activity.click(R.id.login_button)
        activity.waitFor<AuthFragmentLogin>()
        activity.type(R.id.phone, phone)
        activity.type(R.id.pass, password)
        activity.click(R.id.login_button)
    }

    private fun landing(): AuthActivity {
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val activity = Robolectric.buildActivity(AuthActivity::class.java, started(launcher)).setup().get()
        // the backend names the country it locates the client in (system message 4: country, phone prefix, length)
        server.push(0, 4L, "RU", "7", 11L)
        return activity
    }

    /** Runs the main looper until the activity starts another screen (the stand-in answers on its own thread). */
    private fun started(activity: Activity): Intent = until("a started screen") {
        shadowOf(activity).nextStartedActivityForResult?.intent
    }

    private inline fun <reified F : Fragment> AuthActivity.waitFor(): F = until(F::class.java.simpleName) {
        supportFragmentManager.findFragmentById(R.id.fragment) as? F
    }

    private fun Activity.click(id: Int) {
        assertTrue(findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the field's EditText (the view itself or the one inside an input layout). */
    private fun Activity.type(id: Int, text: String) {
        val view = findViewById<View>(id)
        val field = view as? EditText ?: (view as TextInputLayout).editText!!
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> until(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }
}
