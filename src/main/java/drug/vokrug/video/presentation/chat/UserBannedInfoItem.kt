/*
 * Immutable chat entry that pairs one user's profile details and role flags with a text and a
 * time; every field except userId overrides an inherited property.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

data class UserBannedInfoItem(
    val userId: Long,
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
