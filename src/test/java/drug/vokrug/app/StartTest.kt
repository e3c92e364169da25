package drug.vokrug.app

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import android.view.ViewGroup
import com.lannetia.auth.presentation.LandingAuthFragment
import drug.vokrug.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.dagger.Components
import drug.vokrug.launcher.presentation.LauncherFragment
import drug.vokrug.uikit.screenshot
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import server.AuthCommands
import server.StandInServer
import kotlin.concurrent.thread

/**
 * The program's start as the manifest gives it: DVApplication, then the Launcher, which reaches the
 * backend stand-in through the endpoint the client keeps stored and routes to the sign-in screens, or
 * with a stored session to the main screen. `mvn -B test -Dtest=StartTest` is the README's start command:
 * it prints the screens that show and keeps target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Test
    fun nobodySignedInGetsTheAuthLandingScreen() {
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertTrue(launcher.supportFragmentManager.findFragmentById(android.R.id.content) is LauncherFragment)
        val next = nextStartedActivity(launcher)
        assertEquals(AuthActivity::class.java.name, next.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        idleMainLooper()
        val shown = auth.supportFragmentManager.findFragmentById(R.id.fragment)
        println("Start: ${auth.javaClass.simpleName} shows ${shown?.javaClass?.simpleName}")
        assertTrue(shown is LandingAuthFragment)
        println("Screenshot: " + screenshot(auth.window.decorView, "start.png").path)
    }

    /**
     * The phone's account settings ask the app's authenticator (on a binder thread, which has no Looper) to add a
     * second account of the app's type: it is refused with the authenticator's error, and the user sees why.
     */
    @Test
    fun aSecondAccountIsRefusedWithAToast() {
        val app = RuntimeEnvironment.getApplication()
        val type = app.getString(R.string.account_type)
        shadowOf(AccountManager.get(app)).addAccount(Account("Nina", type))
        var result: Bundle? = null
        thread { result = AuthenticatorService.Authenticator(app, type).addAccount(null, type, null, null, null) }.join()
        idleMainLooper()
        assertEquals(AccountManager.ERROR_CODE_INVALID_RESPONSE, result?.getInt(AccountManager.KEY_ERROR_CODE))
        assertEquals("Already here", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoredSessionGoesToTheMainScreenWithItsTabs() {
        val main = signedInMainScreen(server, AuthCommands.of(server).newUser("79161234567", "secret").apply { nick = "Nina" })
        val tabs = main.findViewById<ViewGroup>(R.id.my_tab_host)
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        println("Main: ${tabs.childCount} tabs, showing ${shown?.javaClass?.simpleName}")
        assertTrue(tabs.childCount > 0)
        // the login answer's user is the current one, whom the drawer's header shows
        assertEquals("Nina", Components.getUserUseCases().sharedCurrentUser.nick)
        println("Screenshot: " + screenshot(main.window.decorView, "main.png").path)
    }
}
