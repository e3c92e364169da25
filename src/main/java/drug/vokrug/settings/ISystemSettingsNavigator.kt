/*
 * Declares navigation entry points that open settings and about screens, each launched from a
 * given FragmentActivity.
 */
package drug.vokrug.settings

import androidx.fragment.app.FragmentActivity

interface ISystemSettingsNavigator {

    fun showApplicationSettings(activity: FragmentActivity)

    fun showMessageSettings(activity: FragmentActivity)

    /**
     * Only profile settings also take a title string.
     */
    fun showProfileSettings(activity: FragmentActivity, title: String)

    fun showPrivacySettings(activity: FragmentActivity)

    fun showAbout(activity: FragmentActivity)
}
