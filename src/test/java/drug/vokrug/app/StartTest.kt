package drug.vokrug.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lannetia.auth.presentation.LandingAuthFragment
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.launcher.presentation.LauncherFragment
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.uikit.screenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AuthCommands
import server.StandInServer

/**
 * The program's start as the manifest gives it: DVApplication, then the Launcher, which reaches the
 * backend stand-in through the endpoint the client keeps stored and routes to the sign-in screens. `mvn -B test -Dtest=StartTest` is the README's start command:
 * it prints the screens that show and keeps target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start("127.0.0.1", 0)
        // the client's stored endpoint goes first in its address list
        ClientStorage(RuntimeEnvironment.getApplication()).set("system", "endpoint", "127.0.0.1:" + server.port)
    }

    /** The graph outlives the application between tests: drop it as a logout does (its network part). */
    @After
    fun stopServer() {
        ComponentsCreator.instance.dropCurrentNetworkComponent()
        server.stop()
    }

    @Test
    fun nobodySignedInGetsTheAuthLandingScreen() {
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertTrue(launcher.supportFragmentManager.findFragmentById(android.R.id.content) is LauncherFragment)
        val next = nextStartedActivity(launcher)
        assertEquals(AuthActivity::class.java.name, next.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = auth.supportFragmentManager.findFragmentById(drug.vokrug.R.id.fragment)
        println("Start: ${auth.javaClass.simpleName} shows ${shown?.javaClass?.simpleName}")
        assertTrue(shown is LandingAuthFragment)
        println("Screenshot: " + screenshot(auth.window.decorView, "start.png").path)
    }

    @Test
    fun aStoredSessionGoesToTheMainScreen() {
        AuthCommands.of(server).newUser("79161234567", "secret")
        AuthStorage(RuntimeEnvironment.getApplication())
            .save(AuthCredentials.createPhoneCredentialsWithHash("79161234567", "secret", ""))

        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val next = nextStartedActivity(launcher)
        assertEquals(MaterialMainActivity::class.java.name, next.component!!.className)
    }

    /** The Launcher goes on once the stand-in answers: the main looper runs until it starts a screen. */
    private fun nextStartedActivity(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).peekNextStartedActivityForResult()?.let { return it.intent }
            Thread.sleep(20)
        }
        throw AssertionError("the Launcher started no screen")
    }
}
