/*
 * Runs the combo animations when a vote up is sent. It hides any visible super-like combo, then
 * replays the vote-up combo or shows it.
 */
package drug.vokrug.video

import android.view.View

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.R
import drug.vokrug.uikit.StreamActionItemView

class SendVoteUpAction(private val activity: StreamViewerActivity): () -> Unit {
    override fun invoke() {
        // Only one combo stays on screen, so the super-like combo is hidden first.
        if (activity.isSuperLikeComboVisible()) {
            activity.comboLikeViewSetVisibility(
                activity.findViewById<LottieAnimationView>(R.id.super_like_combo_view),
                false,
                activity.findViewById<StreamActionItemView>(R.id.paid_super_like)
            )
        }

        // A combo that is already up replays. Otherwise it is shown only when its view is not yet
        // VISIBLE.
        if (activity.isVoteUpComboVisible()) {
            activity.findViewById<LottieAnimationView>(R.id.vote_up_combo_view).playAnimation()
        } else if (activity.findViewById<LottieAnimationView>(R.id.vote_up_combo_view).visibility != View.VISIBLE) {
            activity.comboLikeViewSetVisibility(
                activity.findViewById<LottieAnimationView>(R.id.vote_up_combo_view),
                true,
                activity.findViewById<StreamActionItemView>(R.id.paid_vote_up)
            )
        }
    }
}
