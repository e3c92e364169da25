/*
 * Hosts one group chat fragment that fills the activity's content view and is fed from intent
 * extras set by the static start helpers. Each start overload writes a chat peer and a source into
 * the intent, plus either a message or photo URIs. onCreate injects dependencies, then copies
 * those extras into the fragment's arguments, but only on first creation. Later the fragment is
 * looked up by its tag to receive permission results, and back presses check its child back stack
 * to decide whether to close the activity.
 */
package drug.vokrug.activity.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.group.GroupChatMainFragment
import drug.vokrug.stats.UnifyStatistics

class GroupChatActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a user UI component nothing can be injected. The activity still calls
        // super.onCreate, as Android requires, but with null state so that no saved fragments are
        // restored, and then leaves for the launcher.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection runs before super.onCreate so that injected fields are set before any fragment
        // is restored.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val newFragment = createChatsFragment()
            supportFragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(newFragment)
                    .add(CONTENT_ROOT, newFragment, TAG_CHAT_FRAGMENT)
                    .commit()
        }
    }

    private fun createChatsFragment(): GroupChatMainFragment {
        return GroupChatMainFragment().apply {
            this.arguments = Bundle().apply {
                // Extras missing from the intent are copied as null. Each start overload sets
                // either the message or the photo URIs, never both.
                putString("BUNDLE_SOURCE", intent.getStringExtra("BUNDLE_SOURCE"))
                putParcelable("BUNDLE_CHAT_PEER", intent.getParcelableExtra<ChatPeer>("BUNDLE_CHAT_PEER"))
                putParcelableArrayList("BUNDLE_PHOTO_URI", intent.getParcelableArrayListExtra<Uri>("BUNDLE_PHOTO_URI"))
                putString("BUNDLE_MESSAGE", intent.getStringExtra("BUNDLE_MESSAGE"))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.findFragmentByTag(TAG_CHAT_FRAGMENT)
                ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A missing primary fragment counts as zero entries. With exactly one child entry the
        // activity finishes; with any other count, such as 0 or 2, default back handling runs.
        val backStackEntryCount = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.backStackEntryCount ?: 0
        if (backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val CONTENT_ROOT = android.R.id.content
        private const val TAG_CHAT_FRAGMENT = "chatFragment"

        @JvmStatic
        fun start(
            activity: FragmentActivity,
            chatPeer: ChatPeer,
            @UnifyStatistics.Source source: String
        ) {
            start(activity, chatPeer, "", source)
        }

        @JvmStatic
        fun start(
            activity: FragmentActivity,
            chatPeer: ChatPeer,
            message: String,
            @UnifyStatistics.Source source: String
        ) {
            val intent = Intent(activity, GroupChatActivity::class.java)
            intent.putExtra("BUNDLE_MESSAGE", message)
            intent.putExtra("BUNDLE_CHAT_PEER", chatPeer)
            intent.putExtra("BUNDLE_SOURCE", source)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: FragmentActivity, chatPeer: ChatPeer, uris: ArrayList<Uri>, @UnifyStatistics.Source source: String) {
            val intent = Intent(activity, GroupChatActivity::class.java)
            intent.putExtra("BUNDLE_PHOTO_URI", uris)
            intent.putExtra("BUNDLE_CHAT_PEER", chatPeer)
            intent.putExtra("BUNDLE_SOURCE", source)
            activity.startActivity(intent)
        }
    }
}
