/*
 * Holds what the post-stream viewer screen shows: a user, an optional styled nick, and three
 * visibility flags.
 */
package drug.vokrug.video

import android.text.SpannableString

import drug.vokrug.user.User

data class PostStreamViewerViewState(
        val user: User,
        val formattedNick: SpannableString?,
        val subscribeBtnVisible: Boolean,
        val sendMessageBtnVisible: Boolean,
        val streamBlockedCaptionVisible: Boolean) {
}
