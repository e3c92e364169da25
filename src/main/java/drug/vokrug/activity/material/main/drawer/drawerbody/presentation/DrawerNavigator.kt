/*
 * Maps a drawer tag to the matching screen-opening call on the injected main screen navigator,
 * passing the caller's activity through.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.IMainScreenNavigator
import javax.inject.Inject

class DrawerNavigator @Inject constructor(
    private val mainScreenNavigator: IMainScreenNavigator
) : IDrawerNavigator {

    override fun openFragmentByTag(activity: FragmentActivity, tag: DrawerTag) {
        // Each tag with a screen opens it; DIVIDER has no branch, so it reaches the empty else and
        // no screen opens.
        when (tag) {
            DrawerTag.FRIENDS -> mainScreenNavigator.openFriendsFragment(activity)
            DrawerTag.GUESTS -> mainScreenNavigator.openGuestsFragment(activity)
            DrawerTag.RATING -> mainScreenNavigator.openRatingFragment(activity)
            // GAMES is the only branch that passes an extra string argument along with the
            // activity.
            DrawerTag.GAMES -> mainScreenNavigator.openGamesFragment(activity, "MainScreen")
            DrawerTag.MODERATION -> mainScreenNavigator.openModerationFragment(activity)
            DrawerTag.INVITE_FRIENDS -> mainScreenNavigator.openInviteFriendsFragment(activity)
            DrawerTag.GEO_SEARCH -> mainScreenNavigator.openGeoSearchFragment(activity)
            DrawerTag.DEBUG_MONITOR -> mainScreenNavigator.openDebugMonitorFragment(activity)
            DrawerTag.SUPPORT -> mainScreenNavigator.openSupportFragment(activity)
            DrawerTag.SETTINGS -> mainScreenNavigator.openSettingsFragment(activity)
            DrawerTag.EXIT -> mainScreenNavigator.openExitFragment(activity)
            else -> {}
        }
    }
}
