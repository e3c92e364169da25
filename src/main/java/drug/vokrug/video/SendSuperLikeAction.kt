/*
 * Runs the combo animations when a super like is sent. It hides any visible vote-up combo, then
 * replays the super-like combo or shows it.
 */
package drug.vokrug.video

import android.view.View

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.R
import drug.vokrug.uikit.StreamActionItemView

class SendSuperLikeAction(private val activity: StreamViewerActivity): () -> Unit {
    override fun invoke() {
        // Only one combo stays on screen, so the vote-up combo is dismissed first.
        if (activity.isVoteUpComboVisible()) {
            activity.comboLikeViewSetVisibility(
                activity.findViewById<LottieAnimationView>(R.id.vote_up_combo_view),
                false,
                activity.findViewById<StreamActionItemView>(R.id.paid_vote_up)
            )
        }

        // If the combo is already up, its animation replays. Otherwise it is shown, unless its
        // view is already VISIBLE.
        if (activity.isSuperLikeComboVisible()) {
            activity.findViewById<LottieAnimationView>(R.id.super_like_combo_view).playAnimation()
        } else if (activity.findViewById<LottieAnimationView>(R.id.super_like_combo_view).visibility != View.VISIBLE) {
            activity.comboLikeViewSetVisibility(
                activity.findViewById<LottieAnimationView>(R.id.super_like_combo_view),
                true,
                activity.findViewById<StreamActionItemView>(R.id.paid_super_like)
            )
        }
    }
}
