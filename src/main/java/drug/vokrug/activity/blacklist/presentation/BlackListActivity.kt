package drug.vokrug.activity.blacklist.presentation

import android.os.Bundle
import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.objects.system.BlackListItemInfo

/**
 * The black list screen that BlackListNavigatorImpl opens: hosts BlackListFragment.
 */
class BlackListActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = L10n.localize("user_profile_blacklist")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BlackListFragment.getFragment())
                .commit()
        }
    }

    /** Takes the unblocked user's row off the list (ActionItem's unignore item, after command 97). */
    fun removeItem(item: BlackListItemInfo) {
        (supportFragmentManager.findFragmentById(android.R.id.content) as? BlackListFragment)
            ?.removeUser(item.userInfo.id)
    }
}
