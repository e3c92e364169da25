/*
 * Combines a list of optional drawables into one Drawable, drawing them in order and passing alpha
 * and color filter to each present one. It becomes the callback of each wrapped drawable and
 * relays their invalidate and schedule requests to its own callback as if they came from itself.
 * Subclasses replace the list through updateWrapped, which registers the callbacks again.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

open class MultiWrapperDrawable(array: Array<Drawable?>) : Drawable(), Drawable.Callback, IHasContent {

    private val wrapped = array.toMutableList()

    init {
        setCallbacks()
    }

    private fun setCallbacks() {
        wrapped.forEach { it?.callback = this }
    }

    protected fun updateWrapped(array: Array<Drawable?>) {
        wrapped.clear()
        wrapped.addAll(array)
        setCallbacks()
    }

    override fun draw(canvas: Canvas) {
        wrapped.forEach { it?.draw(canvas) }
    }

    override fun setAlpha(alpha: Int) {
        wrapped.forEach { it?.alpha = alpha }
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        wrapped.forEach { it?.colorFilter = cf }
        invalidateSelf()
    }

    /**
     * Null entries rank as -1; if the chosen entry is null or the list is empty, the result is -1.
     */
    override fun getOpacity(): Int = wrapped.minByOrNull { (it?.opacity ?: -1) }?.opacity ?: -1

    /**
     * Takes the largest intrinsic width among present drawables, or -1 when none is present.
     */
    override fun getIntrinsicWidth(): Int = wrapped.maxByOrNull { (it?.intrinsicWidth ?: -1) }?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = wrapped.maxByOrNull { (it?.intrinsicHeight ?: -1) }?.intrinsicHeight ?: -1

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        callback?.unscheduleDrawable(this, what)
    }

    override fun invalidateDrawable(who: Drawable) {
        callback?.invalidateDrawable(this)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        callback?.scheduleDrawable(this, what, `when`)
    }

    // has content when at least one wrapped drawable is present
    override fun hasContent(): Boolean = wrapped.any { it != null }
}
