/*
 * Bundles drawable, visibility, chevron angle and animation duration; by default hidden, chevron
 * at 180, duration 150.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import androidx.annotation.DrawableRes
import drug.vokrug.uikit.R

data class MessageCostBtnViewState(
    @DrawableRes val drawableRes: Int = R.drawable.bg_diamond_chip,
    val visibility: Int = View.GONE,
    val chevronAngle: Float = 180f,
    val chevronAnimationDuration: Long = 150L,
)
