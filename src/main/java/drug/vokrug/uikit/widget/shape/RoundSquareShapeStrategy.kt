/*
 * Outlines the rectangle with rounded corners whose radius scales with its shorter side, with no
 * path effect.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

/**
 * Represent a strategy for round-square avatars.
 */
class RoundSquareShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, out PathEffect?> =
        RectF(rect).let { rect ->
            val radius = Math.min(rect.width() * 0.03f, rect.height() * 0.03f)
            // The radius is 3% of the shorter side, so a 100x60 rect gets corners of radius 1.8.
            Pair(Path().apply { addRoundRect(rect, radius, radius, Path.Direction.CW) }, null)
        }
}
