/*
 * Rocks an image back and forth without end, between 0 and 5 degrees of rotation, taking 700 ms
 * each way. animate stores the view and starts a reversing ValueAnimator that reports each frame
 * to onAnimationUpdate, which sets the rotation. cancel lets the sheet stop it.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

class VoteDownAnimation : ValueAnimator.AnimatorUpdateListener, PaidActionConfirmBottomSheet.ImageAnimator {

    private var imageView: ImageView? = null
    private var animator: ValueAnimator? = null

    override fun animate(imageView: ImageView) {
        this@VoteDownAnimation.imageView = imageView
        // The pivot sits half a width to the left of the view's left edge, using the current
        // width, which is 0 before layout.
        imageView.pivotX = (-imageView.width / 2).toFloat()
        imageView.pivotY = 0f
        // Cancelling first stops any earlier run, so a repeated animate call does not leave two
        // animators driving the rotation.
        cancel()
        animator = ValueAnimator().apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            setFloatValues(0f, 1f)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@VoteDownAnimation)
            duration = DURATION
            start()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val curFraction = animation.animatedFraction
        // Rotation is overwritten on each frame rather than added to: fraction 0.5 gives 2.5
        // degrees.
        imageView!!.rotation = 5 * curFraction
    }

    override fun cancel() {
        animator?.cancel()
    }

    companion object {
        private const val DURATION = 700L
    }
}
