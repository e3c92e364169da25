/*
 * Hosts a settings screen whose action bar title and content layout come from intent extras,
 * falling back to settings_layout when no layout is given. Creation depends on the user UI
 * component: without one the activity goes back to the launcher instead of building the screen.
 * The Home or title item closes the screen, and permission results are passed on to the fragment
 * in settings_fragment.
 */
package drug.vokrug.activity.settings

import android.os.Bundle
import android.view.MenuItem

import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

class PreferenceFragmentActivity : UpdateableActivity() {

    companion object {
        /**
         * Intent extra keys; callers put the layout resource id under LAYOUT_RESOURCE and the
         * action bar text under TITLE.
         */
        const val LAYOUT_RESOURCE = "layout"
        const val TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // super.onCreate must still run before leaving early, and passing null keeps saved
            // state from being restored into a screen that is about to close.
            super.onCreate(null)
            this.returnToLauncher()
            return
        }
        // Injection happens before super.onCreate so injected members are set before the base
        // class's creation runs.
        component.inject(this)

        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            title = intent.getStringExtra(TITLE)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayUseLogoEnabled(false)
            setIcon(android.R.color.transparent)
        }

        setContentView(intent.getIntExtra(LAYOUT_RESOURCE, R.layout.settings_layout))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.title, android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If no fragment is found in settings_fragment, the result is not handled anywhere else
        // here.
        supportFragmentManager.findFragmentById(R.id.settings_fragment)?.let {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
