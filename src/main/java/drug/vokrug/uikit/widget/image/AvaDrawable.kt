/*
 * Draws a primary drawable with an optional badge over it, shifting the canvas by the difference
 * of their intrinsic sizes before drawing the badge. Bounds changes go to the primary only, and
 * content is reported from the primary when it is a CrossFadeDrawable, otherwise as present.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

class AvaDrawable(val primary: Drawable, val badge: Drawable?) : MultiWrapperDrawable(arrayOf(primary, badge)) {

    override fun draw(canvas: Canvas) {
        primary.draw(canvas)
        badge?.let {
            val (bw, bh) = primary.let { it.intrinsicWidth to it.intrinsicHeight }
            val (sw, sh) = badge.let { it.intrinsicWidth to it.intrinsicHeight }
            // badge is drawn in the bottom-right corner of the primary drawable
            if (bw > 0 && bh > 0 && sw > 0 && sh > 0) {
                with(canvas) {
                    save()
                    // Example: a 100x100 primary with a 24x24 badge shifts the canvas by (76, 76)
                    // before the badge draws, and restore undoes the shift.
                    translate((bw - sw).toFloat(), (bh - sh).toFloat())
                    it.draw(this)
                    restore()
                }
            }
        }
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        bounds?.let { primary.bounds = it }
    }

    override fun hasContent(): Boolean = primary.let {
        if (it is CrossFadeDrawable) {
            it.hasContent()
        } else {
            true
        }
    }
}
