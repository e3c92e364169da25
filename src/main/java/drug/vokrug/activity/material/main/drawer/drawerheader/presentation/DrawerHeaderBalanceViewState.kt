/*
 * Immutable balance display state for the drawer header, where only balanceType has no default and
 * must always be passed.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import drug.vokrug.R

data class DrawerHeaderBalanceViewState(
    val amount: String = "0",
    val balanceLabel: String = "",
    val balanceType: DrawerHeaderFragment.BalanceType,
    val colorBalanceLabel: Int = R.attr.themeBaseMediumWhite,
)
