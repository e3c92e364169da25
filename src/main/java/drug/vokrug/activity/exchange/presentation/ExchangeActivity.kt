/*
 * Opens the currency exchange screen and hosts a single ExchangeMainFragment that fills the
 * content area. start logs a statistics event and passes the exchange type's id as an intent
 * extra. onCreate injects dependencies and sends the user back to the launcher when no user UI
 * component exists; otherwise it sets up the action bar and adds the fragment once.
 */
package drug.vokrug.activity.exchange.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics

class ExchangeActivity : UpdateableActivity() {

    companion object {
        @JvmStatic
        fun start(ctx: Context, exchangeType: ExchangeType, @UnifyStatistics.ClientScreenCurrencyExchangeSource statSource: String) {
            UnifyStatistics.clientScreenCurrencyExchange(statSource)
            val intent = Intent(ctx, ExchangeActivity::class.java)
            intent.putExtra(EXTRA_POSITION, exchangeType.id)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context, such as the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }

        private const val EXTRA_POSITION = "drug.vokrug.activity.exchange.presentation.EXTRA_POSITION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        if (userUiComponent != null) {
            userUiComponent.inject(this)
        } else {
            // super.onCreate still has to run on this early exit, because Android requires every
            // activity to call it. Null is passed so no saved state is restored.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        super.onCreate(savedInstanceState)

        val actionBar = supportActionBar
        actionBar?.let {
            val title = L10n.localize("exchange_currency")
            it.title = title
            it.elevation = 0f
            it.setDisplayHomeAsUpEnabled(true)
        }

        // After a configuration change the fragment manager restores the tagged fragment itself,
        // so adding it again would stack a duplicate. When the intent has no extra, the DIAMONDS
        // id is used.
        if(supportFragmentManager.findFragmentByTag(ExchangeMainFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, ExchangeMainFragment.create(intent.getIntExtra(EXTRA_POSITION, ExchangeType.DIAMONDS.id)), ExchangeMainFragment.TAG)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
