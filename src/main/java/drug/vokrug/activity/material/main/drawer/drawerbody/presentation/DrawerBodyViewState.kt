/*
 * Builds the drawer's initial view state: one list entry per DrawerTag value, in the enum's
 * declaration order. DIVIDER becomes a Divider, and every other tag becomes a
 * DrawerMenuItemViewState whose title and icon are looked up by tag. A few tags start with
 * non-default flags: RATING gets a localized promo text, GEO_SEARCH a highlight, and
 * DEBUG_MONITOR, SETTINGS, SUPPORT and EXIT the system-menu flag. The view model's reducer later
 * edits this list in place.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvi.MviViewState

/**
 * menuItemsState is a mutable ArrayList, not a read-only List, because the reducer replaces
 * entries through its ListIterator. The data class copy() keeps the same list object.
 */
data class DrawerBodyViewState(
    val menuItemsState: ArrayList<DrawerItem>
) : MviViewState {

    companion object {

        /**
         * Each call builds a new list, so separate callers never share entries.
         */
        fun idle() = DrawerBodyViewState(initializeMenuItems())

        private fun initializeMenuItems(): ArrayList<DrawerItem> {
            val menuItemsState: ArrayList<DrawerItem> = arrayListOf()
            // Every DrawerTag value adds exactly one entry, so adding or reordering enum values
            // changes the drawer's contents and order.
            DrawerTag.values().forEach { menuTag ->
                when (menuTag) {
                    DrawerTag.DIVIDER -> menuItemsState.add(Divider())
                    DrawerTag.RATING -> menuItemsState.add(
                        DrawerMenuItemViewState(
                            menuTag = menuTag,
                            menuIcon = getIcon(menuTag),
                            menuTitle = getTitle(menuTag),
                            promoText = L10n.localize("menu_rating_action"))
                    )
                    DrawerTag.GEO_SEARCH -> menuItemsState.add(
                        DrawerMenuItemViewState(
                            menuTag = menuTag,
                            menuIcon = getIcon(menuTag),
                            menuTitle = getTitle(menuTag),
                            highlight = true
                        )
                    )
                    DrawerTag.DEBUG_MONITOR, DrawerTag.SETTINGS, DrawerTag.SUPPORT, DrawerTag.EXIT -> menuItemsState.add(
                        DrawerMenuItemViewState(
                            menuTag = menuTag,
                            menuIcon = getIcon(menuTag),
                            menuTitle = getTitle(menuTag),
                            isSystemMenu = true
                        )
                    )
                    else -> menuItemsState.add(
                        DrawerMenuItemViewState(
                            menuTag = menuTag,
                            menuIcon = getIcon(menuTag),
                            menuTitle = getTitle(menuTag)
                        )
                    )
                }
            }
            return menuItemsState
        }

        /**
         * Tags without a case here, such as DIVIDER, get an empty title, and DEBUG_MONITOR uses a
         * fixed string that is not passed through L10n.
         */
        private fun getTitle(menuTag: DrawerTag): String {
            return when (menuTag) {
                DrawerTag.FRIENDS -> L10n.localize("friends")
                DrawerTag.GUESTS -> L10n.localize("profile_guests")
                DrawerTag.GAMES -> L10n.localize("games")
                DrawerTag.MODERATION -> L10n.localize("moderation_title")
                DrawerTag.GEO_SEARCH -> L10n.localize("geo_search_peoples")
                DrawerTag.INVITE_FRIENDS -> L10n.localize("menu_invite")
                DrawerTag.SETTINGS -> L10n.localize("preferences")
                DrawerTag.SUPPORT -> L10n.localize("menu_support")
                DrawerTag.RATING -> L10n.localize("raiting")
                DrawerTag.DEBUG_MONITOR -> "debugMonitor"
                DrawerTag.EXIT -> L10n.localize("menu_exit")
                else -> ""
            }
        }

        /**
         * Returns an R.attr id rather than a drawable id, and tags without a case get 0.
         */
        private fun getIcon(menuTag: DrawerTag): Int {
            return when (menuTag) {
                DrawerTag.FRIENDS -> R.attr.ic_drawer_friends
                DrawerTag.GUESTS -> R.attr.ic_drawer_guests
                DrawerTag.GAMES -> R.attr.ic_drawer_games
                DrawerTag.MODERATION -> R.attr.ic_drawer_moderation
                DrawerTag.GEO_SEARCH -> R.attr.ic_drawer_geosearch
                DrawerTag.INVITE_FRIENDS -> R.attr.ic_drawer_invite_friends
                DrawerTag.SETTINGS -> R.attr.ic_drawer_settings
                DrawerTag.SUPPORT -> R.attr.ic_drawer_support
                DrawerTag.RATING -> R.attr.ic_drawer_rating
                DrawerTag.DEBUG_MONITOR -> R.attr.ic_drawer_debug
                DrawerTag.EXIT -> R.attr.ic_drawer_logout
                else -> 0
            }
        }
    }
}
