/*
 * Contract for opening one-to-one or group chat screens, optionally with a photo Uri to send, each
 * call tagged with a source string.
 */
package drug.vokrug.messaging

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.FragmentActivity

interface IMessagingNavigator {

    fun showDialog(activity: Activity, id: Long, source: String)
    fun showGroupChat(activity: FragmentActivity, chatPeer: ChatPeer, source: String)
    fun showDialogAndSendPhoto(activity: FragmentActivity, id: Long, source: String, uri: Uri)
    fun showGroupDialogAndSendPhoto(activity: FragmentActivity, id: Long, source: String, uri: Uri)
}
