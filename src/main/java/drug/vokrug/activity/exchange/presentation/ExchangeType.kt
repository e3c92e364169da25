/*
 * Tabs of the exchange screen; each id is that tab's ViewPager position.
 */
package drug.vokrug.activity.exchange.presentation

enum class ExchangeType(val id: Int) {
    DIAMONDS(0),
    COINS(1),
    WITHDRAWAL(2)
}
