/*
 * Opens the contacts search for a signed-in user and sends the user to the launcher when there is
 * no user UI component. The afterRegistration flag travels in the intent and reaches
 * ContactsSearchFragment when the screen is first created.
 */
package drug.vokrug.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.L10n
import drug.vokrug.activity.material.ContactsSearchFragment
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

/**
 * Hosts the contacts analysis: the phone contacts found in the app, to add as friends or invite.
 */
class AnalysisContactsResultActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a user UI component, super.onCreate still has to run, and it gets null so no
        // saved fragments are restored before the screen leaves for the launcher.
        val userUiComponent = Components.getUserUiComponent() ?: run {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection comes before super.onCreate, so the fields are already set when restored
        // fragments are created there.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = L10n.localize("search_friends")
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // again would lose its state.
        if (savedInstanceState == null) {
            // A missing extra reads as false.
            val fragment = ContactsSearchFragment.create(intent.getBooleanExtra(AFTER_REGISTRATION, false))
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val AFTER_REGISTRATION = "afterRegistration"

        @JvmStatic
        fun start(context: Context, afterRegistration: Boolean) {
            context.startActivity(
                Intent(context, AnalysisContactsResultActivity::class.java)
                    .putExtra(AFTER_REGISTRATION, afterRegistration)
            )
        }

        /**
         * Gives the same result as start.
         */
        @JvmStatic
        fun start2(context: Context, afterRegistration: Boolean) = start(context, afterRegistration)
    }
}
