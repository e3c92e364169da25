/*
 * Helpers for Android view animation: wrappers for pre-draw and layout listeners, one-shot
 * pre-draw actions, and show or hide effects built from alpha, scale and translation. Several show
 * and hide helpers first make the view VISIBLE and set a start value, then animate toward the
 * target. They apply the requested visibility only when the animation ends, so a hidden view stays
 * on screen while it animates out. Effects run through ViewPropertyAnimator, ValueAnimator,
 * ObjectAnimator or TranslateAnimation.
 */
package drug.vokrug.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AnimationUtils {

    /**
     * A null view is silently ignored, as in the other listener wrappers below.
     */
    @JvmStatic
    fun addOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        target?.viewTreeObserver?.addOnPreDrawListener(l)
    }

    /**
     * The listener returns true, so drawing always goes on. It stays registered and runs before
     * every frame until it is passed to removeOnPreDrawListener, which is why it is returned.
     */
    fun addOnPreDrawListener(target: View?, action: () -> Unit): ViewTreeObserver.OnPreDrawListener {
        val listener = ViewTreeObserver.OnPreDrawListener { action.invoke(); true }
        addOnPreDrawListener(target, listener)
        return listener
    }

    @JvmStatic
    fun removeOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        target?.viewTreeObserver?.removeOnPreDrawListener(l)
    }

    /**
     * Same behavior as the Runnable overload of executeBeforeDraw, under a different name.
     */
    @JvmStatic
    fun executeBeforeDraw2(target: View?, animation: Runnable) {
        executeBeforeDraw(target, {animation.run()})
    }

    /**
     * Java-facing form of the lambda overload below.
     */
    @JvmStatic
    fun executeBeforeDraw(target: View?, animation: Runnable) {
        executeBeforeDraw(target, {animation.run()})
    }

    /**
     * Runs the action once, on the next pre-draw pass after layout, when sizes are known. It then
     * unregisters itself, and returning true lets that frame draw.
     */
    fun executeBeforeDraw(target: View?, animation: () -> Unit) {
        addOnPreDrawListener(target, object : ViewTreeObserver.OnPreDrawListener {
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

    /**
     * Scales the view from startValue to 1.3 with acceleration over a third of duration, then
     * bounces down to 1.0 over five sixths of it. The whole effect therefore runs 7/6 of duration:
     * with 600 ms that is 200 ms, then 500 ms.
     */
    @JvmStatic
    fun bounce(view: View, startValue: Float, duration: Long) {
        var scaleUp : ValueAnimator = ValueAnimator()
        scaleUp.duration = duration/3
        scaleUp.interpolator = AccelerateInterpolator()
        scaleUp.setFloatValues(startValue, 1.3f)
        scaleUp.addUpdateListener { animation -> scaleView(animation.animatedValue as Float, view) }

        val scaleDown = ValueAnimator()
        scaleDown.interpolator = BounceInterpolator()
        // The multiplication happens before the division, so integer math keeps a value: with 100
        // ms this gives 83, while 5/6 alone would be 0.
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

    /**
     * Used by slideAndFadeIn and slideAndFadeOut. slide takes SlideDirection instead.
     */
    enum class Direction {
        LEFT,
        RIGHT,
        UP,
        DOWN
    }

    /**
     * Animates back to zero translation and full alpha from the view's current state, so the
     * offset and alpha must already be set, for example by slideAndFadeOut. LEFT and RIGHT give
     * the same animation, as do UP and DOWN, because the target is zero either way.
     */
    @JvmStatic
    fun slideAndFadeIn(view: View, direction: Direction) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val animator = when (direction) {
            Direction.UP -> view.animate().translationY(0f).alpha(1f)
            Direction.LEFT -> view.animate().translationX(0f).alpha(1f)
            Direction.RIGHT -> view.animate().translationX(0f).alpha(1f)
            Direction.DOWN -> view.animate().translationY(0f).alpha(1f)
        }
        // setListener(null) clears any listener left on the view's shared animator by an earlier
        // call, such as the one animateViewVisibility attaches.
        animator.setListener(null).start()
    }

    /**
     * Moves the view one full width or height off its position in the given direction while fading
     * it to 0. For example, a 200 px wide view sliding LEFT ends at translationX -200. Visibility
     * is not changed, and only endAction runs at the end.
     */
    @JvmStatic
    fun slideAndFadeOut(view: View, direction: Direction, endAction: () -> Unit = {}) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val animator = when (direction) {
            Direction.UP -> view.animate().translationY(-view.height.toFloat()).alpha(0f)
            Direction.LEFT -> view.animate().translationX(-view.width.toFloat()).alpha(0f)
            Direction.RIGHT -> view.animate().translationX(view.width.toFloat()).alpha(0f)
            Direction.DOWN -> view.animate().translationY(view.height.toFloat()).alpha(0f)
        }
        animator.setListener(null).withEndAction(endAction).start()
    }

    /**
     * Fades between 0 and maxAlpha over duration ms: showing starts at 0 and hiding starts at
     * maxAlpha. The view gets the requested visibility only in onAnimationEnd, so GONE or
     * INVISIBLE takes effect after the fade-out.
     */
    @JvmStatic
    @JvmOverloads
    fun animateViewVisibility(view: View, visibility: Int,
            maxAlpha: Float = 1f, duration: Long = 300, endAction: () -> Unit = {}) {
        val listener = MyAnimatorListenerAdapter(view, visibility)
        val initialAlpha: Float = (if (visibility == View.VISIBLE) 0f else maxAlpha)
        val targetAlpha: Float = (if (visibility == View.VISIBLE) maxAlpha else 0f)
        // Forced visible so that a fade-out can be seen.
        view.visibility = View.VISIBLE
        view.alpha = initialAlpha
        // withEndAction runs only when the animation ends normally, but the listener's
        // onAnimationEnd also fires on cancel. The final visibility is therefore still applied if
        // another animation on the view interrupts this one.
        view.animate().setDuration(duration).alpha(targetAlpha).setListener(listener).withEndAction(endAction).start()
    }

    /**
     * Carries the target visibility into the end callback.
     */
    private class MyAnimatorListenerAdapter(var view: View, private val visibility: Int) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = visibility
        }
    }
}

/** Top-level form of [AnimationUtils.animateViewVisibility], as the stream views import it. */
fun animateViewVisibility(view: View, visibility: Int, maxAlpha: Float = 1f, duration: Long = 300, endAction: () -> Unit = {}) =
    AnimationUtils.animateViewVisibility(view, visibility, maxAlpha, duration, endAction)

/**
 * Overshoots the scale to bounceRation over scaleDuration, then settles to 1 for a show or 0 for a
 * hide over debounceDuration. With the defaults, a show goes from 0 to 1.2 in 300 ms, then back to
 * 1 in 250 ms. endAction runs between the two phases. The visibility argument only picks the scale
 * end points, and the view itself is left VISIBLE.
 */
fun View.visibleScaleAndBounceAnimate(visibility: Int = View.VISIBLE,
                                      bounceRation: Float = 1.2f,
                                      debounceDuration: Long = 250,
                                      interpolator: TimeInterpolator = DecelerateInterpolator(),
                                      scaleDuration: Long = 300,
                                      endAction: () -> Unit = {}) {

    // Alpha is reset to 1 so that a view left faded by an earlier animation is visible.
    alpha = 1f

    val endScaleX = if (visibility == View.VISIBLE) 1f else 0f
    val endScaleY = if (visibility == View.VISIBLE) 1f else 0f

    scaleX = if (visibility == View.VISIBLE) 0f else 1f
    scaleY = if (visibility == View.VISIBLE) 0f else 1f
    this.visibility = View.VISIBLE

    animate()
            .alpha(1f)
            .scaleX(bounceRation)
            .scaleY(bounceRation)
            .setDuration(scaleDuration)
            .setInterpolator(interpolator)
            .withEndAction {
                endAction()
                // Started from the first phase's end action, so the settle begins only after the
                // overshoot completes.
                animate().scaleX(endScaleX).scaleY(endScaleY).setDuration(debounceDuration).setInterpolator(interpolator).start()
            }
            .start()
}

/**
 * There is no start() call: a ViewPropertyAnimator starts on its own at the next frame once it is
 * configured.
 */
fun ViewGroup.visibleFadeInAnimate(duration: Long = 300) {
    visibility = View.VISIBLE
    alpha = 0f
    animate()
            .alpha(1f)
            .setDuration(duration)
}

/**
 * A show grows from scale 0 and alpha 0 to maxScale and maxAlpha, and a hide shrinks from those
 * values to 0. Despite their names, scaleEndX and scaleEndY hold the starting scale, and
 * scaleStartX and scaleStartY hold the target.
 */
fun View.visibleScaleAndFadeAnimate(visibility: Int,
                                    maxAlpha: Float = 1f,
                                    maxScale: Float = 1f,
                                    duration: Long = 300,
                                    pivotX: Float? = null,
                                    pivotY: Float? = null,
                                    endAction: () -> Unit = {}) {

    // A pivot changes only when given, so otherwise the view's current pivot applies (its center
    // by default).
    pivotX?.let { this.pivotX = pivotX }
    pivotY?.let { this.pivotY = pivotY }

    val endAlpha = if (visibility == View.VISIBLE) maxAlpha else 0f

    val scaleEndX = if (visibility == View.VISIBLE) 0f else maxScale
    val scaleEndY = if (visibility == View.VISIBLE) 0f else maxScale

    val scaleStartX = if (visibility == View.VISIBLE) maxScale else 0f
    val scaleStartY = if (visibility == View.VISIBLE) maxScale else 0f

    alpha = if (visibility == View.VISIBLE) 0f else maxAlpha
    scaleX = scaleEndX
    scaleY = scaleEndY

    this.visibility = View.VISIBLE

    animate()
            .setDuration(duration)
            .alpha(endAlpha)
            .scaleX(scaleStartX)
            .scaleY(scaleStartY)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // Applied after the animation so that a hide stays on screen until it has shrunk.
                // For a show it sets VISIBLE again.
                this.visibility = visibility
                endAction()
            }
            .start()
}

/**
 * Same scale animation as visibleScaleAndFadeAnimate, but alpha is left untouched, and the
 * variable naming works the same way.
 */
fun View.visibleScaleAnimate(visibility: Int,
                                    maxScale: Float = 1f,
                                    duration: Long = 300,
                                    pivotX: Float? = null,
                                    pivotY: Float? = null,
                                    endAction: () -> Unit = {}) {

    pivotX?.let { this.pivotX = pivotX }
    pivotY?.let { this.pivotY = pivotY }

    val scaleEndX = if (visibility == View.VISIBLE) 0f else maxScale
    val scaleEndY = if (visibility == View.VISIBLE) 0f else maxScale

    val scaleStartX = if (visibility == View.VISIBLE) maxScale else 0f
    val scaleStartY = if (visibility == View.VISIBLE) maxScale else 0f

    // Same start value as scaleEndX, written out inline.
    scaleX = if (visibility == View.VISIBLE) 0f else maxScale
    scaleY = scaleEndY

    this.visibility = View.VISIBLE

    animate()
            .setDuration(duration)
            .scaleX(scaleStartX)
            .scaleY(scaleStartY)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                this.visibility = visibility
                endAction()
            }
            .start()
}

/**
 * The visibility argument only selects the fade direction. The view ends VISIBLE either way, at
 * alpha 0 after a fade-out.
 */
fun View.visibleFadeAnimate(visibility: Int, maxAlpha: Float = 1f, duration: Long = 300) {
    val alphaStart = if (visibility == View.VISIBLE) 0f else maxAlpha
    val alphaEnd = if (visibility == View.VISIBLE) maxAlpha else 0f

    this.visibility = View.VISIBLE
    alpha = alphaStart

    animate()
            .setDuration(duration)
            .alpha(alphaEnd)
            .start()
}

/**
 * Animates scrollX from 0 to the overflow when the text is wider than its parent, and can repeat
 * back and forth forever. Example: text bounds right 300, paddings 10 and parent width 250 give
 * textWidth 320 and scroll to 320 + 20 - 250 = 90.
 */
fun TextView.scrollToLeftIfNeed(duration: Long, needRepeat: Boolean = false) {
    val rect = Rect()
    paint.getTextBounds(text.toString(), 0, text.length, rect)
    // The parent must be a ViewGroup or the cast throws. A parent that is not laid out yet (width
    // 0) skips the scroll.
    val parentWidth = (parent as ViewGroup).width
    val textWidth = rect.right + (paddingLeft * 2)
    if (textWidth > parentWidth && parentWidth != 0) {
        ObjectAnimator.ofInt(this, "scrollX", 0, textWidth + paddingRight * 2 - parentWidth).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            if (needRepeat) {
                // -1 is ValueAnimator.INFINITE, and REVERSE makes it scroll back after each pass.
                repeatCount = -1
                repeatMode = ValueAnimator.REVERSE
            }
        }.start()
    }
}

/**
 * Builds a TranslateAnimation from direction and type. UP, DOWN, LEFT and RIGHT derive their
 * offsets from the view's window position plus its size, while TOP_IN and TOP_OUT use fixed
 * values. Both X values use fromXType and both Y values use fromYType, so those arguments decide
 * whether the numbers are pixels or multiples of the view's size.
 */
fun View.slide(direction : SlideDirection, type : SlideType, duration : Long = 300,
               fromXType : Int = Animation.RELATIVE_TO_SELF,
               fromYType : Int = Animation.RELATIVE_TO_SELF,
               fillAfter : Boolean = true,
               onAnimationStart : () -> Unit = {},
               onAnimationEnd : () -> Unit = {}) {
    // Window coordinates are used, so an offset of position plus size reaches past the window
    // edge, whatever the nesting. Example for UP with HIDE: y 400 and height 100 give toY -500,
    // which in ABSOLUTE units puts the view's bottom at y 0.
    val location = IntArray(2)
    getLocationInWindow(location)
    var fromX = 0f
    var fromY = 0f
    var toX = 0f
    var toY = 0f

    when (direction) {
        SlideDirection.UP -> {
            toY = if (type == SlideType.HIDE) (location[1] + height) * (-1f) else 0f
            fromY = if (type == SlideType.HIDE) 0f else location[1] + height.toFloat()
        }
        SlideDirection.DOWN -> {
            toY = if (type == SlideType.HIDE) (location[1] + height) * 1f else 0f
            fromY = if (type == SlideType.HIDE) 0f else (location[1] + height) * (-1f)
        }
        SlideDirection.LEFT -> {
            toX = if (type == SlideType.HIDE) (location[0] + width) * (-1f) else 0f
            fromX = if (type == SlideType.HIDE) 0f else (location[0] + width) * 1f
        }
        SlideDirection.RIGHT -> {
            toX = if (type == SlideType.HIDE) (location[0] + width) * 1f else 0f
            fromX = if (type == SlideType.HIDE) 0f else (location[0] + width) * (-1f)
        }
        SlideDirection.TOP_IN -> {
            fromX = 0f
            fromY = -1f
            toX = 0f
            toY = 0.2f
        }
        SlideDirection.TOP_OUT -> {
            fromX = 0f
            fromY = 0.2f
            toX = 0f
            toY = -1.3f
        }

    }

    val anim = TranslateAnimation(
            fromXType, fromX,
            fromXType, toX,
            fromYType, fromY,
            fromYType, toY
    )

    anim.duration = duration
    // TranslateAnimation moves only the drawing, not the layout or touch bounds. fillAfter keeps
    // the final frame drawn after the end.
    anim.fillAfter = fillAfter

    // The view is made visible first so a SHOW slide can be seen. HIDE sets INVISIBLE only when
    // the animation ends, and drops the animation then: a parent goes on drawing an invisible
    // child that keeps one, at its filled-after last frame.
    visibility = View.VISIBLE
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            if (type == SlideType.HIDE) {
                visibility = View.INVISIBLE
                clearAnimation()
            }
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    })
    // startAnimation replaces any view animation still running on this view.
    startAnimation(anim)

}

/**
 * On the next pre-draw, fades in the children attached at that moment, one after another. Child i
 * starts after i × startDelay ms and takes 200 ms, so with startDelay 50 the fourth child begins
 * at 150 ms. Only alpha changes.
 */
fun RecyclerView.fallDownAnimate(startDelay: Int) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {

            // Removed first so this runs only once, and children bound later are not animated.
            viewTreeObserver.removeOnPreDrawListener(this)
            val childCount = this@fallDownAnimate.childCount
            for (i in 0..childCount - 1) {
                val v = getChildAt(i)
                v.alpha = 0.0f

                // Starts on its own at the next frame, since start() is not called.
                v.animate().alpha(1.0f)
                        .setDuration(200)
                        .setStartDelay(i.toLong() * startDelay)
            }

            // Returning true lets this frame draw, with the children at alpha 0 as the fade
            // begins.
            return true
        }
    })
}
