package drug.vokrug.dagger

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The signed-in user's graph: each screen that UserUiComponent lists can be injected. */
@RunWith(RobolectricTestRunner::class)
class UserGraphTest {
    private val server = StandInServer()

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Test
    fun eachSubcomponentBuilderInjectsAFreshScreen() {
        val main = signedInMainScreen(server)
        // the user's state is one per graph, shared by the screens injected below
        assertSame(Components.getFriendsUseCases(), Components.getFriendsUseCases())
        assertSame(Components.getUserStorageComponent(), Components.getUserStorageComponent())
        // the subcomponent builders the graph hands the main screen's fragment injector, one per screen class
        val injector = main.supportFragmentInjector() as DispatchingAndroidInjector<*>
        val builders = DispatchingAndroidInjector::class.java.declaredFields
            .first { Map::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(injector) as Map<*, *>
        assertTrue(builders.size > 50)
        // fragments are attached as children (some screens take their ViewModels from a parent)
        val host = Fragment().also { main.supportFragmentManager.beginTransaction().add(it, null).commitNow() }.childFragmentManager
        @Suppress("UNCHECKED_CAST")
        val failed = builders.mapNotNull { (key, builder) ->
            val screen = key as? Class<*> ?: Class.forName(key as String)
            runCatching { injectFresh(host, screen) { (builder as Provider<AndroidInjector.Factory<Any>>).get().create(it).inject(it) } }
                .exceptionOrNull()?.let { "${screen.name}: $it" }
        } + UserUiComponent::class.java.methods.filter { it.name == "inject" }.mapNotNull { inject ->
            runCatching { injectFresh(host, inject.parameterTypes[0]) { inject.invoke(Components.getUserUiComponent(), it) } }
                .exceptionOrNull()?.let { "${inject.parameterTypes[0].name}: ${it.cause ?: it}" }
        }
        assertEquals("", failed.joinToString("\n"))
    }

    private class Injected : RuntimeException()

    /**
     * Injects a new [screen] where the program does: an activity attached to the application; a fragment
     * once [host] has attached it, before its onCreate, which is left out; its arguments hold what the stream sheets require.
     */
    private fun injectFresh(host: FragmentManager, screen: Class<*>, inject: (Any) -> Unit) {
        if (Activity::class.java.isAssignableFrom(screen)) return inject(Robolectric.buildActivity(screen.asSubclass(Activity::class.java)).get())
        val fragment = if (screen == StreamMiniProfileBottomSheet::class.java) StreamMiniProfileBottomSheet(StreamUserBSArgs(1, 1))
            else screen.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = Bundle().apply { putLong("stream_id", 1); putBoolean("for_streamer", false) }
        val attached = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f === fragment) inject(f).also { throw Injected() }
            }
        }
        host.registerFragmentLifecycleCallbacks(attached, false)
        try {
            host.beginTransaction().add(fragment, null).commitNow()
        } catch (injected: Injected) { // its onCreate is left out
        } finally {
            host.unregisterFragmentLifecycleCallbacks(attached)
            runCatching { host.beginTransaction().remove(fragment).commitNow() }
        }
    }
}
