/*
 * Invoked as a no-argument callback, it switches the action item between its normal text-and-icon
 * state and a combo-like animation state, chosen by isVisible.
 */
package drug.vokrug.video

import android.view.View

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.uikit.StreamActionItemView

class ComboLikeViewSetVisibility (
    private val actionView: StreamActionItemView,
    private val isVisible: Boolean,
    private val lottieView: LottieAnimationView
) : () -> Unit {
    
    override fun invoke() {
        // The flag is inverted here: isVisible true hides the text and icon with INVISIBLE, which
        // keeps their layout space, while the animations run.
        actionView.setTextVisibility(if (isVisible) View.INVISIBLE else View.VISIBLE)
        actionView.setIconVisibility(if (isVisible) View.INVISIBLE else View.VISIBLE)
        if (isVisible) actionView.playAnimation() else actionView.cancelAnimation()
        if (isVisible) lottieView.playAnimation()
    }
    
}
