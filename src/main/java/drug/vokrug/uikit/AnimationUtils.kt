package drug.vokrug.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AnimationUtils {

    @JvmStatic
    fun addOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        // With a null view, nothing is registered.
        target?.viewTreeObserver?.addOnPreDrawListener(l)
    }

    fun addOnPreDrawListener(target: View?, action: () -> Unit): ViewTreeObserver.OnPreDrawListener {
        // Returning true lets the frame draw. The listener stays registered until it is removed
        // through the returned reference.
        val listener = ViewTreeObserver.OnPreDrawListener { action.invoke(); true }
        addOnPreDrawListener(target, listener)
        return listener
    }

    @JvmStatic
    fun removeOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        target?.viewTreeObserver?.removeOnPreDrawListener(l)
    }

    @JvmStatic
    fun executeBeforeDraw2(target: View?, animation: Runnable) {
        executeBeforeDraw(target, {animation.run()})
    }

    @JvmStatic
    fun executeBeforeDraw(target: View?, animation: Runnable) {
        executeBeforeDraw(target, {animation.run()})
    }

    fun executeBeforeDraw(target: View?, animation: () -> Unit) {
        addOnPreDrawListener(target, object : ViewTreeObserver.OnPreDrawListener {
            // Runs once, on the next pre-draw, then unregisters itself so later frames do not
            // repeat the action.
            override fun onPreDraw(): Boolean {
                animation.invoke()
                removeOnPreDrawListener(target, this)
                return true
            }
        })
    }

    @JvmStatic
    fun addOnGlobalLayoutListener(target: View?, l: ViewTreeObserver.OnGlobalLayoutListener) {
        target?.viewTreeObserver?.addOnGlobalLayoutListener(l)
    }

    @JvmStatic
    fun removeOnGlobalLayoutListener(target: View?, l: ViewTreeObserver.OnGlobalLayoutListener) {
        target?.viewTreeObserver?.removeOnGlobalLayoutListener(l)
    }

    @JvmStatic
    fun bounce(view: View, startValue: Float, duration: Long) {
        var scaleUp : ValueAnimator = ValueAnimator()
        // Total length is about 7/6 of the duration. For example, 600 gives 200 ms up and 500 ms
        // down.
        scaleUp.duration = duration/3
        scaleUp.interpolator = AccelerateInterpolator()
        // Overshoots to 1.3 and then bounces back, so the view always ends at scale 1.0.
        scaleUp.setFloatValues(startValue, 1.3f)
        scaleUp.addUpdateListener { animation -> scaleView(animation.animatedValue as Float, view) }

        val scaleDown = ValueAnimator()
        scaleDown.interpolator = BounceInterpolator()
        // Multiplying before dividing keeps short durations from truncating to zero.
        scaleDown.duration = duration * 5/6
        scaleDown.setFloatValues(1.3f, 1.0f)
        scaleDown.addUpdateListener { animation -> scaleView(animation.animatedValue as Float, view) }

        val scaleAnim = AnimatorSet()
        scaleAnim.playSequentially(scaleUp, scaleDown)
        scaleAnim.start()
    }

    private fun scaleView(v: Float, view: View?) {
        view?.scaleX = v
        view?.scaleY = v
    }

    enum class Direction {
        LEFT,
        RIGHT,
        UP,
        DOWN
    }

    @JvmStatic
    fun slideAndFadeIn(view: View, direction: Direction) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val animator = when (direction) {
            // Animates back to zero translation and full alpha from the current state. Direction
            // only picks the axis, so LEFT/RIGHT and UP/DOWN behave the same.
            Direction.UP -> view.animate().translationY(0f).alpha(1f)
            Direction.LEFT -> view.animate().translationX(0f).alpha(1f)
            Direction.RIGHT -> view.animate().translationX(0f).alpha(1f)
            Direction.DOWN -> view.animate().translationY(0f).alpha(1f)
        }
        // view.animate() reuses one animator per view, so this clears a listener left by
        // animateViewVisibility that would otherwise reapply its visibility.
        animator.setListener(null).start()
    }

    @JvmStatic
    fun slideAndFadeOut(view: View, direction: Direction, endAction: () -> Unit = {}) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val animator = when (direction) {
            // The offset is the view's current size, so before layout (size 0) the view only
            // fades.
            Direction.UP -> view.animate().translationY(-view.height.toFloat()).alpha(0f)
            Direction.LEFT -> view.animate().translationX(-view.width.toFloat()).alpha(0f)
            Direction.RIGHT -> view.animate().translationX(view.width.toFloat()).alpha(0f)
            Direction.DOWN -> view.animate().translationY(view.height.toFloat()).alpha(0f)
        }
        animator.setListener(null).withEndAction(endAction).start()
    }

    @JvmStatic
    @JvmOverloads
    fun animateViewVisibility(view: View, visibility: Int,
            maxAlpha: Float = 1f, duration: Long = 300, endAction: () -> Unit = {}) {
        val listener = MyAnimatorListenerAdapter(view, visibility)
        val initialAlpha: Float = (if (visibility == View.VISIBLE) 0f else maxAlpha)
        val targetAlpha: Float = (if (visibility == View.VISIBLE) maxAlpha else 0f)
        // The view is made visible first so a fade-out is seen. The requested visibility is
        // applied only when the animation ends.
        view.visibility = View.VISIBLE
        view.alpha = initialAlpha
        view.animate().setDuration(duration).alpha(targetAlpha).setListener(listener).withEndAction(endAction).start()
    }

    private class MyAnimatorListenerAdapter(var view: View, private val visibility: Int) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = visibility
        }
    }
}
