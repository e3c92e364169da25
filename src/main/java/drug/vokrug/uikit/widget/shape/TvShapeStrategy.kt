/*
 * Traces a rounded-square outline from four cubic curves through the midpoints of the sides. It is
 * sized by the rect's width only and shifted to the rect's top-left corner.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.util.Pair

/**
 * Represent a strategy for TV-style avatars.
 */
class TvShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, out PathEffect?> =
        Pair(Path().apply {
            val x = rect.width().toFloat()
            // Height is ignored, so the outline is always a width-by-width square.
            val y = rect.width() / 2f
            val cw = x * 0.875f / 2
            val bw = x * 0.03f / 2
            // Starts at the top midpoint and runs clockwise through the right, bottom and left
            // midpoints. With width 100, cw is 43.75 and bw is 1.5, so the first curve has
            // controls at (93.75, 1.5) and (98.5, 6.25).
            moveTo(y, 0f)
            cubicTo(y + cw, bw, x - bw, y - cw, x, y)
            cubicTo(x - bw, y + cw, y + cw, x - bw, y, x)
            cubicTo(y - cw, x - bw, bw, y + cw, 0f, y)
            cubicTo(bw, y - cw, y - cw, bw, y, 0f)
            close()
            // The path is built at the origin, then moved onto the rect's position.
            offset(rect.left.toFloat(), rect.top.toFloat())
        }, null)
}
