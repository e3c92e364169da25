/*
 * Hosts the quiz screen. onCreate injects dependencies, or returns to the launcher when no user UI
 * component exists. It then styles the action bar with a flat close icon and shows the quiz
 * fragment. While the quiz is the current screen, back and home presses go to the fragment's
 * presenter instead of the default back handling.
 */
package drug.vokrug.zone.quiz.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

class ZoneQuizActivity : UpdateableActivity() {

    private var currentFragmentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // Without a user UI component nothing can be injected. super.onCreate still runs, with
        // null state so no fragments are restored, before redirecting and returning.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection happens before super.onCreate so members are set before any fragments are
        // restored there.
        component.inject(this)
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.parseColor("#F4F3F3"))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_dark)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(null)
        supportActionBar?.elevation = 0.0f

        goToScreen(Screen.QUIZ, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow, drawn as a close icon, behaves exactly like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        if (screen == null) return

        // The tag is recorded even when the fragment already exists. For example, after recreation
        // the restored fragment is found and no transaction runs, yet onBackPressed still
        // recognises the quiz screen.
        currentFragmentTag = screen.tag
        if (supportFragmentManager.findFragmentByTag(screen.tag) == null) {
            // This when is exhaustive over Screen, so adding an enum constant requires a branch
            // here.
            val fragment: Fragment = when (screen) {
                Screen.QUIZ -> ZoneQuizFragment.create()
            }
            with(supportFragmentManager.beginTransaction()) {
                replace(android.R.id.content, fragment, screen.tag)
                if (addToBackStack) addToBackStack(null)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        // The quiz fragment's presenter handles back. If no fragment with that tag is found, the
        // press does nothing.
        if (currentFragmentTag == Screen.QUIZ.tag) {
            supportFragmentManager.findFragmentByTag(currentFragmentTag)?.let { fragment ->
                (fragment as ZoneQuizFragment).presenter?.clickOnCloseBtn()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, ZoneQuizActivity::class.java))
        }
    }

    /**
     * The tag doubles as the fragment-manager tag used to find an existing fragment.
     */
    enum class Screen(val tag: String) {
        QUIZ("quiz")
    }
}
