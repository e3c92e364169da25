package drug.vokrug.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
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

    /** Clicks the view that shows [text] in a dialog over [activity]. */
    private fun click(activity: FragmentActivity, text: String) {
        val view = until("a dialog's '$text'") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.flatMap { views(it) }
                .firstOrNull { it is TextView && it.text.toString() == text }
        }
        assertTrue(view.performClick())
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
