/*
 * Holds one chat comment as an immutable value: its ids, comment type, ttsId and diamond amount,
 * plus the author's profile details. Text and time come from ChatItem, and the author fields
 * override ExtendedChatItem. As a data class, two items are equal only when every field matches.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

import drug.vokrug.videostreams.CommentType

data class CommentChatItem(
        val id: Long,
        val userId: Long,
        val commentType: CommentType,
        val ttsId: Long,
        val diamondAmount: Long,
        override val userPhotoId: Long?,
        override val userNick: String,
        override val userName: SpannableString?,
        override val userAge: Long,
        override val userSex: Boolean,
        override val isVipUser: Boolean,
        override val isUsualUser: Boolean,
        override val isOfficialCheck: Boolean,
        override val isModerator: Boolean,
        override val text: CharSequence,
        override val time: Long
) : ChatItem(), ExtendedChatItem
