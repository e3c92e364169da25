/*
 * Lets the main exchange screen ask whether withdrawal is available.
 */
package drug.vokrug.activity.exchange.presentation

interface IExchangeMainViewModel {
    fun withdrawalEnabled(): Boolean
}
