package drug.vokrug.activity.blacklist.presentation

import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity

/**
 * The black list screen that BlackListNavigatorImpl opens: hosts BlackListFragment.
 */
class BlackListActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BlackListFragment.getFragment())
                .commit()
        }
    }
}
