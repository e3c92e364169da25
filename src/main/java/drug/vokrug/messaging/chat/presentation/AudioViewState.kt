/*
 * Holds everything an audio message row renders: an icon (null when none applies), a click action,
 * percent progress, texts and a loader flag.
 */
package drug.vokrug.messaging.chat.presentation

import androidx.annotation.DrawableRes

data class AudioViewState(
    @DrawableRes val actionIcon: Int?,
    val action: () -> Unit,
    val progress: Int,
    val totalDurationText: CharSequence,
    val currentPositionText: CharSequence,
    val infoText: CharSequence,
    val showLoader: Boolean
)
