/*
 * Identifiers for drawer entries, used to choose which screen the navigator opens.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

enum class DrawerTag {
    FRIENDS,
    GUESTS,
    RATING,
    GAMES,
    MODERATION,
    INVITE_FRIENDS,
    GEO_SEARCH,
    DIVIDER,
    DEBUG_MONITOR,
    SETTINGS,
    SUPPORT,
    EXIT
}
