/*
 * Opens ExchangeActivity straight on the withdrawal tab, using the injected context and passing
 * the caller's statistics source through unchanged.
 */
package drug.vokrug.activity.exchange.presentation

import android.content.Context

import drug.vokrug.exchange.IExchangeNavigator

import javax.inject.Inject

class ExchangeNavigator @Inject constructor(private val context: Context): IExchangeNavigator {

    override fun showWithdrawalExchange(statSource: String) {
        ExchangeActivity.start(context, ExchangeType.WITHDRAWAL, statSource)
    }
}
