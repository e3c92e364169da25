/*
 * Hosts the gift screens in a single activity. The companion starters put the user id, stat source
 * and sometimes a purchase type ordinal into intent extras. On first creation, onCreate reads them
 * back and installs either a user's gift list or the gift container as the primary navigation
 * fragment. Back handling then checks that fragment's child back stack.
 */
package drug.vokrug.activity.gifts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.billing.PurchaseType
import drug.vokrug.dagger.Components
import drug.vokrug.gifts.presentation.GiftsContainerFragment
import drug.vokrug.gifts.presentation.GiftsListFragment

class GiftsActivity : UpdateableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // With no user UI component nothing can be injected, so super.onCreate still runs (saved
        // state dropped), the user goes to the launcher and the layout is never set.
        val userUiComponent = Components.getUserUiComponent() ?: run {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.gifts_activity_layout)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would reset it.
        if (savedInstanceState == null) {
            val userId = intent.getLongExtra("drug.vokrug.gifts.presentation.BUNDLE_USER_ID", 0L)
            val statSource = intent.getStringExtra("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE") ?: ""
            // A missing extra reads as 0 and picks the constant with ordinal 0; FOR_COINS applies
            // only when no ordinal matches, e.g. 99.
            val purchaseType = PurchaseType.values().firstOrNull { it.ordinal == intent.getIntExtra("drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE", 0) }
                    ?: PurchaseType.FOR_COINS
            val fragment = when {
                // Only the extra's presence is checked, not its value.
                intent.hasExtra(EXTRA_SHOW_USER_GIFTS) -> GiftsListFragment.create(userId, true, statSource, purchaseType)
                else -> GiftsContainerFragment.create(userId, statSource, purchaseType)
            }
            // Being primary lets onBackPressed reach this fragment's child manager.
            supportFragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(fragment)
                    .replace(R.id.container, fragment)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onBackPressed() {
        // When one child entry remains, popping it would empty the container, so the activity
        // finishes instead.
        val backStackCount = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.backStackEntryCount ?: 0
        if (backStackCount == 1) finish() else super.onBackPressed()
    }

    companion object {

        private const val EXTRA_SHOW_USER_GIFTS = "drug.vokrug.activity.gifts.EXTRA_SHOW_USER_GIFTS"

        fun start(ctx: Context, userId: Long, purchaseType: PurchaseType, statSource: String) {
            val i = Intent(ctx, GiftsActivity::class.java)
            i.putExtra("drug.vokrug.gifts.presentation.BUNDLE_USER_ID", userId)
            i.putExtra("drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE", purchaseType.ordinal)
            i.putExtra("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", statSource)

            ctx.startActivity(i)
        }

        /**
         * Sets no purchase type extra, so onCreate reads ordinal 0.
         */
        fun showUserGifts(ctx: Context, userId: Long, statSource: String) {
            val i = Intent(ctx, GiftsActivity::class.java)
            i.putExtra("drug.vokrug.gifts.presentation.BUNDLE_USER_ID", userId)
            i.putExtra("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", statSource)
            i.putExtra(EXTRA_SHOW_USER_GIFTS, true)
            ctx.startActivity(i)
        }
    }
}
