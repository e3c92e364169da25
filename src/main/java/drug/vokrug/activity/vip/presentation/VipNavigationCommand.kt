/*
 * The closed base for navigation commands; VipCoinsPurchase is one subtype.
 */
package drug.vokrug.activity.vip.presentation

sealed class VipNavigationCommand
