/*
 * Opens main-screen destinations. All methods but one take a FragmentActivity; openGamesFragment
 * also takes a statSource string. openContactsAnalyzer takes a plain Context and an
 * afterRegistration flag.
 */
package drug.vokrug

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface IMainScreenNavigator {
    fun openGeoSearchFragment(activity: FragmentActivity)
    fun openFriendsFragment(activity: FragmentActivity)
    fun openGuestsFragment(activity: FragmentActivity)
    fun openModerationFragment(activity: FragmentActivity)
    fun openGamesFragment(activity: FragmentActivity, statSource: String)
    fun openSettingsFragment(activity: FragmentActivity)
    fun openDebugMonitorFragment(activity: FragmentActivity)
    fun openRatingFragment(activity: FragmentActivity)
    fun openInviteFriendsFragment(activity: FragmentActivity)
    fun openSupportFragment(activity: FragmentActivity)
    fun openContactsAnalyzer(context: Context, afterRegistration: Boolean)
    fun openExitFragment(activity: FragmentActivity)
}
