/*
 * Fades from an out drawable to an in drawable over fadeDuration milliseconds by redrawing the in
 * drawable with rising alpha. Timing uses SystemClock.uptimeMillis, and each mid-fade draw calls
 * invalidateSelf so the host keeps redrawing until the fade ends. From then on simplePassDrawable
 * draws a single drawable with no timing. fadeIn restarts the fade with a new in drawable, while
 * fastSetIn shows it at once.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock

class CrossFadeDrawable(private val outDrawable: Drawable?,
                        private var inDrawable: Drawable?,
                        private val fadeDuration: Long = 200L,
                        delay: Long = 0L) : MultiWrapperDrawable(arrayOf(outDrawable, inDrawable)) {

    private var startTimeMillis: Long? = null
    private var simplePassDrawable: Drawable? = null
    /**
     * Alpha last set from outside, so the fade scales up to it and restores it after each frame.
     */
    private var internalAlpha = 0xFF

    init {
        val now = SystemClock.uptimeMillis()
        // With an in drawable the fade starts after the delay (now with none), and out is drawn
        // until then; without one, out is shown for good.
        if (inDrawable != null) {
            startTimeMillis = now + delay.coerceAtLeast(0)
        } else {
            simplePassDrawable = outDrawable
            startTimeMillis = null
        }
        setInDrawableBounds()
    }

    override fun hasContent(): Boolean = inDrawable != null

    override fun draw(canvas: Canvas) {
        simplePassDrawable?.let {
            it.draw(canvas)
            return
        }
        startTimeMillis?.let {
            val now = SystemClock.uptimeMillis()
            // Example: 50 ms into a 200 ms fade gives 0.25, so with internalAlpha 255 the in
            // drawable gets alpha 63; before the delay passes the negative ratio clamps to 0.
            val relationTime = ((now - it).toFloat() / fadeDuration).coerceAtLeast(0f)
            if (relationTime >= 1) {
                // Once the fade is done, later draws take the simplePassDrawable path.
                simplePassDrawable = inDrawable
                simplePassDrawable?.draw(canvas)
            } else {
                outDrawable?.draw(canvas)
                inDrawable?.alpha = (relationTime * internalAlpha).toInt()
                inDrawable?.draw(canvas)
                inDrawable?.run { alpha = internalAlpha }
                invalidateSelf()
            }
        }
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        bounds?.let {
            outDrawable?.bounds = it
        }
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        internalAlpha = alpha
        super.setAlpha(alpha)
    }

    fun fadeIn(inDrawable: Drawable) {
        this.inDrawable = inDrawable
        updateWrapped(arrayOf(outDrawable, inDrawable))
        setInDrawableBounds()
        startAnimation()
    }

    fun fastSetIn(inDrawable: Drawable) {
        this.inDrawable = inDrawable
        simplePassDrawable = inDrawable
        updateWrapped(arrayOf(outDrawable, inDrawable))
        setInDrawableBounds()
        invalidateSelf()
    }

    fun tryFindBitmap(): Bitmap? {
        return (inDrawable as? BitmapDrawable)?.bitmap
    }

    private fun startAnimation() {
        val now = SystemClock.uptimeMillis()
        startTimeMillis = now
        simplePassDrawable = null
        invalidateSelf()
    }

    private fun setInDrawableBounds() {
        inDrawable?.apply {
            // The in drawable is sized to its intrinsic size at the origin, separately from this
            // drawable's bounds.
            bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
            invalidateSelf()
        }
    }

    /**
     * Prefers the in drawable's size, then the out drawable's, and gives -1 when neither is
     * present.
     */
    override fun getIntrinsicWidth(): Int = inDrawable?.intrinsicWidth ?: outDrawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = inDrawable?.intrinsicHeight ?: outDrawable?.intrinsicHeight ?: -1
}
