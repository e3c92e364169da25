/*
 * Groups the VIP button's background drawable, trailing text and icon visibility into one
 * comparable value.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.annotation.DrawableRes

data class DrawerHeaderVipViewState(
    @DrawableRes val vipBackground: Int,
    val vipEndText: String,
    val vipIconVisibility: Boolean,
)
