/*
 * Lists the sender fields a chat row reads: nick, styled name, age, optional photo id, sex and
 * role flags.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

interface ExtendedChatItem {
    val userNick: String
    val userName: SpannableString?
    val userAge: Long
    val userPhotoId: Long?
    val userSex: Boolean
    val isVipUser: Boolean
    val isUsualUser: Boolean
    val isOfficialCheck: Boolean
    val isModerator: Boolean
}
