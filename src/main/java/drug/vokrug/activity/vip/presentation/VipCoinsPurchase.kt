/*
 * A navigation command holding a purchase id and its statistics source.
 */
package drug.vokrug.activity.vip.presentation

data class VipCoinsPurchase(val id: String, val statSource: String) : VipNavigationCommand()
