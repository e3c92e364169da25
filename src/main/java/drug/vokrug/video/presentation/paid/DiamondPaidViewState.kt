/*
 * Immutable state the diamond gift view renders for one gift: sender, nick, sent-gift text and an
 * optional animation file with its cache key.
 */
package drug.vokrug.video.presentation.paid

import android.text.SpannableString
import drug.vokrug.user.User
import java.io.File

/**
 * By default the gift is shown statically, with no animation file.
 */
data class DiamondPaidViewState(
        val giftId: Long,
        val user: User,
        val nick: SpannableString?,
        val vipVisibility: Int,
        val sentGiftText: String,
        val needShowGift: Boolean = true,
        val showAnimatedGift: Boolean = false,
        val animation: File? = null,
        val animationCacheKey: String = "")
