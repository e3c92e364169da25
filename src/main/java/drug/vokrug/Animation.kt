/*
 * Provides animation helpers for views: a color interpolator, scale-and-fade show and hide
 * animations, and a Lottie color overlay. It also changes ConstraintLayout visibility through
 * transitions. The show and hide helpers return their ViewPropertyAnimator so callers can chain
 * it. Constraint edits clone the layout, change it, and are applied after beginDelayedTransition,
 * so the change animates.
 */
package drug.vokrug

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

/**
 * Each channel moves linearly from from to to as the fraction goes from 0 to 1. For example, red
 * 200 to 100 at 0.25 gives 200 - 100 * 0.25 = 175. The animator is returned unstarted.
 */
fun createColorAnimator(@ColorInt from: Int, @ColorInt to: Int, action: (color: Int) -> Unit) =
    ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float

            with(action) {
                invoke(
                    Color.argb(
                        (Color.alpha(from) - (Color.alpha(from) - Color.alpha(to)) * value).toInt(),
                        (Color.red(from) - (Color.red(from) - Color.red(to)) * value).toInt(),
                        (Color.green(from) - (Color.green(from) - Color.green(to)) * value).toInt(),
                        (Color.blue(from) - (Color.blue(from) - Color.blue(to)) * value).toInt()
                    )
                )
            }
        }
    }

/**
 * The show animation starts only after the hide animation ends, and endAction runs right after
 * that show is started.
 */
fun View.swapToViewWithAnimation(viewToShow: View, endAction: () -> Unit = {}) {
    setVisibleWithAnimation(false) {
        viewToShow.setVisibleWithAnimation(true).start()
        endAction()
    }.start()
}

fun View.setVisibleWithAnimation(
    visible: Boolean, endAction: () -> Unit = {}
) = if (visible) {
    showWithAnimation(endAction)
} else {
    hideWithAnimation(endAction)
}

/**
 * The view jumps to half scale and zero alpha before it is made visible, so it grows in from
 * nothing.
 */
fun View.showWithAnimation(endAction: () -> Unit = {}) = this.apply {
    alpha = 0f
    scaleX = 0.5f
    scaleY = 0.5f
    setVisibility(true)
}.animate()
    .scaleX(1f)
    .scaleY(1f)
    .alpha(1f)
    .setInterpolator(OvershootInterpolator())
    .withEndAction {
        endAction()
    }

fun View.hideWithAnimation(endAction: () -> Unit = {}) = animate()
    .scaleX(0.5f)
    .scaleY(0.5f)
    .alpha(0f)
    .setInterpolator(OvershootInterpolator())
    .withEndAction {
        // Visibility is switched off only once the fade ends, and alpha and scale are reset before
        // the caller's endAction runs.
        setVisibility(false)
        resetAlphaAndScale()
        endAction()
    }

fun ConstraintLayout.setVisibleWithSlide(viewId: Int, visible: Boolean) {
    // The transition must begin before the constraint change is applied, otherwise the change
    // happens with no animation.
    TransitionManager.beginDelayedTransition(this, Slide().apply {
        interpolator = OvershootInterpolator(1f)
    })
    val constraintSet = ConstraintSet().apply {
        clone(this@setVisibleWithSlide)
        // Hidden views become INVISIBLE, not GONE, so they keep their space in the layout.
        setVisibility(viewId, if (visible) View.VISIBLE else View.INVISIBLE)
    }
    constraintSet.applyTo(this)
}

@BindingAdapter("apply_constraint_animation")
@Suppress("unused")
fun applyAnimation(view: View, data: AnimationData?) {
    // Does nothing for null data or when the view's parent is not a ConstraintLayout.
    if (data == null) return
    val parent = view.parent
    if (parent !is ConstraintLayout) return
    parent.applyAnimation(view.id, data)
}

fun ConstraintLayout.applyAnimation(viewId: Int, data: AnimationData) {
    if (data.transition != null) {
        TransitionManager.beginDelayedTransition(this, data.transition)
    }
    val constraintSet = ConstraintSet().apply {
        clone(this@applyAnimation)
        // Only VisibilityAnimationData changes visibility. For other data the cloned constraints
        // are reapplied unchanged.
        if (data is VisibilityAnimationData) {
            setVisibility(viewId, if (data.visible) View.VISIBLE else View.INVISIBLE)
        }
    }
    constraintSet.applyTo(this)
}

@JvmName("setColorOverlayOf")
fun setColorOverlay(view: LottieAnimationView, color: Int) = view.setColorOverlay(color)

/**
 * KeyPath "**" matches every layer, so SRC_ATOP tints the whole animation while keeping each
 * layer's alpha.
 */
fun LottieAnimationView.setColorOverlay(color: Int) {
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER
    ) { _ -> PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
}
