/*
 * Routes chat navigation to ProfileActivity for one-to-one dialogs and to GroupChatActivity for
 * group chats, optionally passing a single Uri to send. Opening a dialog with the support user
 * also logs and records a statistics event first.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class MessagingNavigatorImpl @Inject constructor(
        private val supportUseCases: ISupportUseCases
) : IMessagingNavigator {
    override fun showDialog(activity: Activity, id: Long, source: String) {
        // The support id is fetched on each call; a match only adds logging and statistics, and
        // the chat opens the same way.
        if (id == supportUseCases.getSupportUserId()) {
            Log.d("SUPPORT_CHAT", "support chat opened")
            UnifyStatistics.clientOpenSupport("support_chat", "chat")
        }
        ProfileActivity.startChat(activity, id, false, source)
    }

    override fun showGroupChat(activity: FragmentActivity, chatPeer: ChatPeer, source: String) {
        GroupChatActivity.start(activity, chatPeer, source)
    }

    override fun showDialogAndSendPhoto(activity: FragmentActivity, id: Long, source: String, uri: Uri) {
        // Wraps the Uri in a one-element list and passes the same false flag as showDialog.
        ProfileActivity.startChat(activity, id, false, arrayListOf(uri), source)
    }

    override fun showGroupDialogAndSendPhoto(activity: FragmentActivity, id: Long, source: String, uri: Uri) {
        // Builds a CHAT-type peer from the bare id.
        GroupChatActivity.start(activity, ChatPeer(ChatPeer.Type.CHAT, id), arrayListOf(uri), source)
    }
}
