/*
 * Copies the streamer's comment-ban flag from StreamHosterInfo into the viewer activity. When a
 * ban arrives while chat is still enabled, it disables the chat field and shows a toast.
 */
package drug.vokrug.video

import android.widget.FrameLayout
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.videostreams.StreamHosterInfo

class CommentBlockedHandler(private val activity: StreamViewerActivity): (StreamHosterInfo) -> Unit{
    override fun invoke(info: StreamHosterInfo) {
        activity.commentBlocked = info.commentBlocked
        // The chat-enabled check makes this block run once per ban. Clearing the ban only updates
        // the flag and never re-enables chat here.
        if (info.commentBlocked && activity.findViewById<TextView>(R.id.chat).isEnabled) {
            // With controls hidden, the keyboard and input are closed and the controls are shown
            // again. Otherwise the chat field is only dimmed.
            if (activity.controlsHidden) {
                KeyboardUtils.hideKeyboard(activity.findViewById<FrameLayout>(R.id.message_panel))
                activity.hideInputContainer()
                activity.showControls()
            } else {
                activity.findViewById<TextView>(R.id.chat).alpha = 0.5f
            }
            activity.findViewById<TextView>(R.id.chat).isEnabled = false
            activity.commonNavigator.showToast("streaming_ban_comment_info")
        }
    }
}
