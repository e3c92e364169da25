/*
 * Immutable state of one drawer menu row: its tag, icon and title, plus optional badge count,
 * promo text, visibility and styling flags.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import drug.vokrug.R

/**
 * Only tag, icon and title are required; the defaults give a plain visible row with no count.
 */
class DrawerMenuItemViewState (
        val menuTag: DrawerTag,
        @DrawableRes val menuIcon: Int,
        val menuTitle: String,
        val notificationCount: Int = 0,
        val promoText: String = "",
        val visibility: Boolean = true,
        val isBigMenu: Boolean = false,
        val highlight: Boolean = false,
        val isSystemMenu: Boolean = false,
        @AttrRes val menuColor: Int = R.attr.themeElevation16dp
) : DrawerItem()
