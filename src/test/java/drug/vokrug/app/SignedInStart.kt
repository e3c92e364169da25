package drug.vokrug.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import fr.im.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.NotificationStorage
import drug.vokrug.system.auth.AuthStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.util.ReflectionHelpers
import java.io.File
import server.AuthCommands
import server.StandInServer
import java.util.concurrent.CountDownLatch

/*
 * The program's start with a stored session, shared by the parts' job tests:
 *
 *     private val server = StandInServer()
 *     @get:Rule val startedApp = StartedAgainst(server)
 *     @Test fun aJob() { val main = signedInMainScreen(server) ... }
 */

/**
 * The start and stop of each test that starts the app: [server] with its configuration on a free port with [freshStart]; then the
 * screens the test left are paused, stopped and destroyed, latest first (Robolectric ends none, and a screen
 * left resumed stays on the app's event bus, where a later test's events would reach it), and [dropStartedGraph].
 */
class StartedAgainst(private val server: StandInServer) : ExternalResource() {
    private val screens = mutableListOf<Activity>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
        override fun onActivityDestroyed(activity: Activity) { screens -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    override fun before() {
        server.loadConfig(File("stubs/server/data/config.properties"))
        server.start("127.0.0.1", 0)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        freshStart(server)
    }

    override fun after() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (screen in screens.reversed()) runCatching {
            val state = (screen as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(screen)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(screen)
            instrumentation.callActivityOnDestroy(screen)
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        dropStartedGraph()
        server.stop()
    }
}

/** Points the client at [server]: the endpoint the client keeps stored goes first in its address list. */
fun useStandIn(server: StandInServer) {
    ClientStorage(RuntimeEnvironment.getApplication()).set("system", "endpoint", "127.0.0.1:" + server.port)
}

/**
 * Stores [user] as the app's last session (the phone credentials a sign-in saves), starts the
 * manifest's Launcher (with [launch], as a notification opens it) against [server], which signs in with them, and returns the MaterialMainActivity
 * started from the Launcher's own Intent, created, resumed and shown with its tabs.
 */
fun signedInMainScreen(
    server: StandInServer,
    user: AuthCommands.User = AuthCommands.of(server).newUser("79161234567", "secret"),
    launch: Intent? = null
): MaterialMainActivity {
    useStandIn(server)
    AuthStorage(RuntimeEnvironment.getApplication())
        .save(AuthCredentials.createPhoneCredentialsWithHash(user.phone, user.password, ""))
    val launcher = (launch?.let { Robolectric.buildActivity(Launcher::class.java, it) } ?: Robolectric.buildActivity(Launcher::class.java)).setup().get()
    val next = nextStartedActivity(launcher)
    assertEquals("the Launcher's next screen", MaterialMainActivity::class.java.name, next.component!!.className)
    // the login's completion reaches the Launcher as the signed-in graph is being made: a phone starts the screen a little later
    until("the signed-in screens' graph") { Components.getUserUiComponent() }
    val main = Robolectric.buildActivity(MaterialMainActivity::class.java, next).setup().get()
    idleMainLooper()
    return main
}

private fun controller(of: Activity) = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(of), "controller")

/** [screen] covered by a screen it started, as the phone covers it: paused and stopped (see [backTo]). */
fun cover(screen: Activity) {
    controller(screen).pause().stop()
}

/**
 * The user back on [screen] once the screens over it, [closed], finished: the phone ends those, and starts and resumes
 * [screen] again (it paused and stopped it when they covered it, unless [cover] did so already).
 */
fun backTo(screen: Activity, vararg closed: Activity) {
    closed.forEach { controller(it).pause().stop().destroy() }
    controller(screen).apply { if ((screen as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) pause().stop() }
        .restart().start().resume()
    idleMainLooper()
}

/** The stand-in's own handler for [code], for a test that wraps it. */
fun StandInServer.answerTo(code: Long): StandInServer.CommandHandler =
    ReflectionHelpers.getField<Map<Long, StandInServer.CommandHandler>>(this, "handlers")[code]!!

/** Holds the stand-in's answers to [code] (its own handler, unchanged) until the latch it returns is counted down, as over a slow network. */
fun StandInServer.holdAnswers(code: Long): CountDownLatch {
    val answer = answerTo(code)
    return CountDownLatch(1).also { held -> handle(code) { session, args -> held.await(); answer.handle(session, args) } }
}

/** Runs what the main looper has queued (the stand-in's answers are posted to it). */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Each wait holds this many times the seconds it is given (what this machine, idle, needs at most): CI on a machine busy
 * with other builds ran a job class about six times slower. A passing wait still returns as soon as its value comes.
 */
private const val SLOWER = 6

/**
 * Idles the main looper until [value] gives non-null (the stand-in answers on its own thread), or
 * fails naming [what] after [seconds] (what an idle machine needs at most) times [SLOWER].
 */
fun <T : Any> until(what: String, seconds: Int = 10, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * SLOWER * 1000L
    while (true) {
        idleMainLooper()
        value()?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("waited ${seconds * SLOWER} s for $what")
        Thread.sleep(20)
    }
}

/** The Intent [activity] starts next (as startActivity or startActivityForResult), once it does. */
fun nextStartedActivity(activity: Activity): Intent =
    until("a screen started by ${activity.javaClass.simpleName}", 15) {
        shadowOf(activity).nextStartedActivityForResult?.intent
    }

/**
 * For @Before of a test that starts the app. The Dagger graph lives in statics and outlives each test's
 * application: a graph an earlier test left (bound to its application and server) is dropped, and the
 * program's graph is built for this test's application as DVApplication.onCreate builds it in a new
 * process; the client is pointed at [server].
 */
fun freshStart(server: StandInServer) {
    dropStartedGraph()
    ComponentsCreator.instance.createDaggerCoreComponent(RuntimeEnvironment.getApplication() as DVApplication)
    DVApplication.raiseL10n()
    Launcher.initialized = false
    // the process-wide friendship request notifications, empty in a new process
    ReflectionHelpers.setStaticField(NotificationStorage::class.java, "instance", null)
    useStandIn(server)
}

/**
 * For @After of a test that starts the app: the graph is dropped as a logout drops it (user, network
 * and sign-in parts, closing the connection). A part bound to an earlier test's application may refuse
 * to be destroyed under this one; the graph is let go all the same.
 */
fun dropStartedGraph() {
    runCatching { ComponentsCreator.instance.dropCurrentNetworkComponent() }
        .onFailure {
            // the command queue's thread would otherwise spin on the closed client for good
            runCatching { Components.getCommandQueueComponentNullable()?.destroy() }
            runCatching { Components.getClientComponent().destroy() }
        }
    Components.setUserComponent(null)
    Components.setUserUiComponent(null)
    Components.setAuthUIComponent(null)
    Components.setNetworkComponent(null)
}

/** [root] and every view below it. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The texts of the TextViews in [root] and below it. */
fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }

/** [shown] each on the screen where a user can tap it, none over another. */
fun assertApart(vararg shown: View) {
    val places = shown.map { view -> Rect().also { assertTrue("$view on the screen", view.isShown && view.getGlobalVisibleRect(it)) } }
    for (i in places.indices) for (j in i + 1 until places.size)
        assertFalse("${shown[i]} over ${shown[j]}", Rect.intersects(places[i], places[j]))
}

/** [view] as the screen draws it (in a test under native graphics, which draws real pixels). */
fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

/** How many strokes of [ink] the middle row of [view], as drawn, crosses: a word's letters cross more than a shape's one. */
fun strokesAcrossTheMiddle(view: View, ink: (Int) -> Boolean): Int =
    drawn(view).let { picture -> (0 until view.width).map { ink(picture.getPixel(it, view.height / 2)) } }.zipWithNext().count { (before, here) -> !before && here }

/** The texts in [root] and below it that a user sees: TextViews shown, and of some size. */
fun shownTexts(root: View): List<String> =
    views(root).filter { it is TextView && it.isShown && it.width > 0 && it.height > 0 }.map { (it as TextView).text.toString() }

/** The texts of [activity]'s options menu, opened from its action bar's overflow button as a user opens it. */
fun overflow(activity: Activity): List<String> {
    val bar = views(activity.window.decorView).filterIsInstance<Toolbar>().single { it.isShown }
    bar.hideOverflowMenu()
    idleMainLooper()
    bar.showOverflowMenu()
    val menu = until("the overflow menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
    return until("the menu's items") { shownTexts(menu).takeIf { it.isNotEmpty() } }
}

/** Taps the item of [activity]'s overflow menu that reads [text]. */
fun tapInOverflow(activity: Activity, text: String) {
    assertTrue("$text in the menu", text in overflow(activity))
    val list = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
    tapRow(list, (0 until list.childCount).map { list.getChildAt(it) }.single { text in shownTexts(it) })
}

/** Taps [row] of [list] as a user does: once it is shown on the screen. */
fun tapRow(list: AdapterView<*>, row: View) {
    until("the row shown") { row.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
    list.performItemClick(row, list.getPositionForView(row), 0)
    idleMainLooper()
}

/**
 * Taps [view] as a user does: once it is shown (`isShown`) and lies on the screen (laid out within its window, scrolled
 * to where a list or scroll view holds it), so that a hidden or off-screen view fails the job.
 */
fun tap(view: View) {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: (view as? TextView)?.text ?: view.javaClass.simpleName
    until("$name shown on the screen") {
        view.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }
            ?: null.also { if (view.isShown) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) }
    }
    view.performClick()
    idleMainLooper()
}

/** The geo filter [intent] starts, [city] picked from the server's cities (235) that [typed] finds; its result goes back to the caller. */
fun cityPickedInTheGeoFilter(intent: Intent, typed: String, city: String): GeoFilterActivity {
    val geo = Robolectric.buildActivity(GeoFilterActivity::class.java, intent).setup().get()
    geo.findViewById<EditText>(R.id.search_input).setText(typed)
    until("$city in the geo filter") {
        geo.findViewById<RecyclerView>(R.id.city_list).getChildAt(0)?.takeIf { texts(it).contains(city) }
    }.let(::tap)
    return geo
}

/**
 * The message panel's key under [root] that shows [icon]. Its overlay waits for the soft keyboard, which
 * leaves the window shorter than the display: the display grows by a keyboard's height.
 */
fun panelKey(root: View, icon: Int): View = until("the panel's key") {
    ShadowDisplay.getDefaultDisplay().let { if (it.height <= root.rootView.height) shadowOf(it).setHeight(it.height + 600) }
    views(root).firstOrNull { it.id == R.id.icon && (it as ImageView).drawable?.let { d -> shadowOf(d).createdFromResId } == icon }
}.parent as View

/** The overlay (a popup window) shown last, while it shows. */
fun latestOverlay(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
