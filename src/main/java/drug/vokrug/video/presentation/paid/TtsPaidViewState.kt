/*
 * Immutable display state for one paid item: message text, diamond amount, sender nick and profile
 * flags, photo id, nick colour and view visibilities.
 */
package drug.vokrug.video.presentation.paid

import android.text.SpannableString
import android.view.View

/**
 * Every field has a default, so an empty state can be built and then varied with copy(); only
 * userPhotoId is var and can change in place.
 */
data class TtsPaidViewState(
        val text: String = "",
        val diamondAmount: String = "",
        val nick: SpannableString? = null,
        val userAge: Long = 0,
        val userSex: Boolean = false,
        val isVip: Boolean = false,
        val isUsual: Boolean = false,
        val isOfficialCheck: Boolean = false,
        var userPhotoId: Long? = null,
        val colorNick: Int = 0,
        val countdownTimerVisibility: Int = View.VISIBLE,
        val playSoundAnimationVisibility: Int = View.VISIBLE,
        val isMarqueeStart: Boolean = false,
        val isTtsShown: Boolean = false
)
