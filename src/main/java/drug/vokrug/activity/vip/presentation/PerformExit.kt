/*
 * Navigation command with no data that tells the VIP screen to exit.
 */
package drug.vokrug.activity.vip.presentation

object PerformExit : VipNavigationCommand()
