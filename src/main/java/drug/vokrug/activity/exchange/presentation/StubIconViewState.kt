/*
 * Holds a pair of drawable resource ids for the stub: a withdrawal icon and a currency icon.
 */
package drug.vokrug.activity.exchange.presentation

data class StubIconViewState(val withdrawalIconResId: Int, val currencyIconResId: Int)
