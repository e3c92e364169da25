/*
 * Outlines the whole given rectangle as a clockwise path with no path effect, so the image keeps
 * its plain rectangular form.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

class OriginalShapeStrategy : AbsShapeStrategy() {

    override fun createPath(rect: Rect): Pair<Path, out PathEffect?> =
        RectF(rect).let { rect ->
            Pair(Path().apply { addRect(rect, Path.Direction.CW) }, null)
        }
}
