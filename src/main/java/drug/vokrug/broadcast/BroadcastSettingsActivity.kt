/*
 * Hosts the broadcast settings screen. It injects itself from the user UI component, records a
 * screen statistic, sets a titled action bar with an up arrow, and adds the settings fragment to
 * the content view once. If that component is missing, it sends the user back to the launcher
 * instead.
 */
package drug.vokrug.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.broadcast.presentation.BroadcastSettingsFragment
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics

class BroadcastSettingsActivity : UpdateableActivity() {

    companion object {

        /**
         * Starts the activity from any context with a plain explicit intent.
         */
        fun start(ctx: Context) {
            val it = Intent(ctx, BroadcastSettingsActivity::class.java)
            ctx.startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userComponent = Components.getUserUiComponent()
        // Even when leaving, super.onCreate must still run; it gets null state so no saved
        // fragments are restored before returning to the launcher.
        if (userComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection comes before super.onCreate, so injected members are set before any saved
        // fragments are recreated there.
        userComponent.inject(this)
        super.onCreate(savedInstanceState)

        UnifyStatistics.clientScreenPreferences("live_chats")

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = L10n.localize("preference_live_chats")
        }

        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only when none exists, which avoids stacking duplicates.
        if (supportFragmentManager.findFragmentByTag(BroadcastSettingsFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, BroadcastSettingsFragment.create(), BroadcastSettingsFragment.TAG)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
