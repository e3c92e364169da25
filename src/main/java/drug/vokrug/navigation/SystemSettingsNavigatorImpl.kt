/*
 * Starts settings screens from a FragmentActivity. Four methods open the in-app
 * PreferenceFragmentActivity with a title and a layout resource, and the layout sent is what tells
 * those screens apart. showApplicationSettings instead opens the Android system page for this app.
 */
package drug.vokrug.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.settings.ISystemSettingsNavigator

import javax.inject.Inject

class SystemSettingsNavigatorImpl @Inject constructor() : ISystemSettingsNavigator {

    override fun showMessageSettings(activity: FragmentActivity) {
        val intent = Intent(activity, PreferenceFragmentActivity::class.java)
        // The other in-app settings methods use the same two extra keys and differ only in the
        // title and the layout they pass.
        intent.putExtra("title", L10n.localize("settings_category_messages"))
        intent.putExtra("layout", R.layout.settings_messaging_layout)
        activity.startActivity(intent)
    }

    override fun showApplicationSettings(activity: FragmentActivity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // ACTION_APPLICATION_DETAILS_SETTINGS identifies the target app by a package: URI, built
        // here from the calling activity's own package name.
        intent.data = Uri.parse("package:" + activity.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // These flags make the system page run in its own task, keep it out of the recents list
        // and drop it from the back stack once the user leaves it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
            Intent.FLAG_ACTIVITY_NO_HISTORY)
        activity.startActivity(intent)
    }

    override fun showProfileSettings(activity: FragmentActivity, title: String) {
        val intent = Intent(activity, PreferenceFragmentActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("layout", R.layout.settings_profile_management_layout)
        activity.startActivity(intent)
    }

    override fun showPrivacySettings(activity: FragmentActivity) {
        val intent = Intent(activity, PreferenceFragmentActivity::class.java)
        intent.putExtra("title", L10n.localize("preference_name_privacy"))
        intent.putExtra("layout", R.layout.settings_privacy_layout)
        activity.startActivity(intent)
    }

    override fun showAbout(activity: FragmentActivity) {
        val intent = Intent(activity, PreferenceFragmentActivity::class.java)
        intent.putExtra("title", L10n.localize("menu_about"))
        intent.putExtra("layout", R.layout.settings_about_layout)
        activity.startActivity(intent)
    }
}
