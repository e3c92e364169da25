/*
 * Holds a drawer divider's tag, visibility and two theme color attributes: one for the line, one
 * for the spacer above it.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.annotation.AttrRes
import drug.vokrug.R

data class Divider(
    val menuTag: DrawerTag = DrawerTag.DIVIDER,
    val visibility: Boolean = true,
    @AttrRes
    val dividerColor:Int = R.attr.themeOutline6pc,
    @AttrRes
    val menuColor:Int = R.attr.themeElevation16dp
): DrawerItem()
