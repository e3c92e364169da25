/*
 * Immutable snapshot of what the post-stream streamer screen shows: the user, an optional
 * formatted nick, the caption, the stream time, a blocked flag and the item states.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.text.SpannableString
import drug.vokrug.user.User

data class PostStreamStreamerViewState(
        val user: User,
        val formattedNick: SpannableString?,
        val postStreamCaption: String,
        val streamTime: String,
        val isBlocked: Boolean,
        val items: List<PostStreamStreamerViewModel.ItemViewState>
)
