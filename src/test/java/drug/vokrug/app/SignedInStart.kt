package drug.vokrug.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.AuthStorage
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AuthCommands
import server.StandInServer

/*
 * The program's start with a stored session, shared by the parts' job tests:
 *
 *     @Before fun start() { server.start("127.0.0.1", 0); main = signedInMainScreen(server) }
 *     @After fun stop() { dropStartedGraph(); server.stop() }
 */

/** Points the client at [server]: the endpoint the client keeps stored goes first in its address list. */
fun useStandIn(server: StandInServer) {
    ClientStorage(RuntimeEnvironment.getApplication()).set("system", "endpoint", "127.0.0.1:" + server.port)
}

/**
 * Stores [user] as the app's last session (the phone credentials a sign-in saves), starts the
 * manifest's Launcher against [server], which signs in with them, and returns the MaterialMainActivity
 * started from the Launcher's own Intent, created, resumed and shown with its tabs.
 */
fun signedInMainScreen(
    server: StandInServer,
    user: AuthCommands.User = AuthCommands.of(server).newUser("79161234567", "secret")
): MaterialMainActivity {
    useStandIn(server)
    AuthStorage(RuntimeEnvironment.getApplication())
        .save(AuthCredentials.createPhoneCredentialsWithHash(user.phone, user.password, ""))
    val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
    val next = nextStartedActivity(launcher)
    assertEquals("the Launcher's next screen", MaterialMainActivity::class.java.name, next.component!!.className)
    val main = Robolectric.buildActivity(MaterialMainActivity::class.java, next).setup().get()
    idleMainLooper()
    return main
}

/** Runs what the main looper has queued (the stand-in's answers are posted to it). */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles the main looper until [value] gives non-null (the stand-in answers on its own thread), or
 * fails naming [what] after [seconds].
 */
fun <T : Any> until(what: String, seconds: Int = 10, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        idleMainLooper()
        value()?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("waited $seconds s for $what")
        Thread.sleep(20)
    }
}

/** The Intent [activity] starts next (as startActivity or startActivityForResult), once it does. */
fun nextStartedActivity(activity: Activity): Intent =
    until("a screen started by ${activity.javaClass.simpleName}", 15) {
        shadowOf(activity).nextStartedActivityForResult?.intent
    }

/**
 * For @After: the Dagger graph lives in statics and outlives each test's application; dropping it
 * as a logout does (network, user and sign-in parts) lets the next test's start build its own.
 */
fun dropStartedGraph() {
    ComponentsCreator.instance.dropCurrentNetworkComponent()
    Components.dropAuthUIComponent()
}
