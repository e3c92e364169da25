/*
 * Contract for opening the withdrawal exchange screen, passing a statistics source.
 */
package drug.vokrug.exchange

interface IExchangeNavigator {
    fun showWithdrawalExchange(statSource: String)
}
