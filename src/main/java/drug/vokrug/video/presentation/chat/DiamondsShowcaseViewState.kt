/*
 * Carries the diamonds showcase caption, which defaults to an L10n.localize key, and an optional
 * height animator.
 */
package drug.vokrug.video.presentation.chat

import android.animation.ValueAnimator
import drug.vokrug.L10n

data class DiamondsShowcaseViewState(
    val captionText: String = L10n.localize("stream_tts_donat_showcase_caption"),
    val heightAnimation: ValueAnimator? = null
)
