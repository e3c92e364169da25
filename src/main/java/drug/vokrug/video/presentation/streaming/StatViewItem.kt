package drug.vokrug.video.presentation.streaming

import androidx.annotation.DrawableRes

/**
 * [iconResId] - resource id of icon
 *
 * [title] - label of stat counter
 *
 * [counterText] - text of stat counter
 */
data class StatViewItem(
    val title: String,
    @DrawableRes val iconResId: Int,
    val counterText: String
)
