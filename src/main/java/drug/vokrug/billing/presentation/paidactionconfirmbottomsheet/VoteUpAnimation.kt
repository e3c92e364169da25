/*
 * Swings an image without end between 0 and 10 degrees of rotation, taking 800 ms each way.
 * animate anchors the pivot, cancels any earlier run and starts a reversing ValueAnimator.
 * onAnimationUpdate turns each of its frames into a rotation on the stored view.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

class VoteUpAnimation : PaidActionConfirmBottomSheet.ImageAnimator, ValueAnimator.AnimatorUpdateListener {

    private var imageView: ImageView? = null
    private var animator: ValueAnimator? = null

    override fun animate(imageView: ImageView) {
        this@VoteUpAnimation.imageView = imageView
        imageView.pivotX = (-imageView.width / 2).toFloat()
        // Unlike VoteDownAnimation, the pivot lies on the bottom edge, read from the current
        // height.
        imageView.pivotY = imageView.height.toFloat()
        // Cancels any previous animator before the field is replaced, so the older one stops
        // updating the view.
        cancel()
        animator = ValueAnimator().apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            setFloatValues(0f, 1f)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@VoteUpAnimation)
            duration = DURATION
            start()
        }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val curFraction = animation.animatedFraction
        // Rotation is overwritten on each frame: fraction 0.5 gives 5 degrees, and the reverse
        // pass brings it back to 0.
        imageView!!.rotation = 10 * curFraction
    }

    companion object {
        private const val DURATION = 800L
    }
}
