/*
 * Chat item for a subscription event that carries a list of user ids plus the user display fields
 * required by ExtendedChatItem, so holders that read those fields can render it.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

/**
 * Defaults describe a non-VIP, non-moderator usual user with no photo, an empty nick and age 0.
 */
data class SubscribeInfoItem(
        val id: Int,
        override val userPhotoId: Long? = null,
        override val userNick: String = "",
        override val userName: SpannableString? = null,
        override val userAge: Long = 0L,
        override val userSex: Boolean = true,
        override val isVipUser: Boolean = false,
        override val isUsualUser: Boolean = true,
        override val isOfficialCheck: Boolean = false,
        override val isModerator: Boolean = false,
        val userIds: List<Long>,
        override val text: CharSequence,
        override val time: Long
) : ChatItem(), ExtendedChatItem
