/*
 * Builds shape paths for rectangles and caches each result by rectangle, so equal rectangles get
 * the same Path object back. It also splits a parent shape into 2, 3 or 4 sub-shapes. Subclasses
 * supply createPath, and getPath looks up or fills the cache through getOrCreate. Each sub-shape
 * is a rounded rectangle covering part of the parent's bounds, with a splitMargin-wide gap between
 * pieces. That rectangle is intersected with the parent's own path so that each piece keeps the
 * parent's outline.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Pair
import android.view.Gravity

import drug.vokrug.IShapeProvider.ISubShape
import java.util.Locale

abstract class AbsShapeStrategy : IShapeStrategy {

    /**
     * Keyed by rectangle coordinates; nothing in this class removes entries.
     */
    private val cache = HashMap<Rect, Pair<Path, out PathEffect?>>()

    override fun getPath(rect: Rect): Path {
        val pair = getOrCreate(rect)
        return pair.first
    }

    private fun getOrCreate(rect: Rect): Pair<Path, out PathEffect?> {
        // The key is a copy because Rect is mutable; if a caller later changed its rect, the
        // stored key's hash would change with it.
        val renderRect = Rect(rect)
        val cachePath = cache[renderRect]
        if (cachePath == null) {
            val pair = createPath(rect)
            cache[renderRect] = pair
            return pair
        } else return cachePath
    }

    protected abstract fun createPath(rect: Rect): Pair<Path, out PathEffect?>

    private enum class ShapeGravity(val gravity: Int) {
        SPLIT_LEFT(Gravity.LEFT),
        SPLIT_RIGHT(Gravity.RIGHT),
        SPLIT_LEFT_TOP(Gravity.TOP or Gravity.LEFT),
        SPLIT_LEFT_BOTTOM(Gravity.BOTTOM or Gravity.LEFT),
        SPLIT_RIGHT_TOP(Gravity.TOP or Gravity.RIGHT),
        SPLIT_RIGHT_BOTTOM(Gravity.BOTTOM or Gravity.RIGHT),
    }

    private data class SubShapeImpl(
        val shapeGravity: ShapeGravity,
        override val original: Boolean,
        val parent: Shape,
        val splitMargin: Int,
        val splitRadius: Int
    ) : ISubShape {

        override val gravity = shapeGravity.gravity

        /**
         * For a split-left piece, the name is the parent's name followed by "_split_left".
         */
        override val name = parent.name + "_" + shapeGravity.name.lowercase(Locale.getDefault())

        override fun createShape(rect: Rect): Path {
            // For a rect of 0,0,100,100 and a margin of 10, width1 is 45 and width2 is 55, so left
            // pieces end at 45 and right pieces start at 55, centring the 10-pixel gap. height1
            // and height2 split the vertical axis the same way.
            val width1 = rect.left + (rect.width() - splitMargin) / 2f
            val height1 = rect.top + (rect.height() - splitMargin) / 2f
            val width2 = width1 + splitMargin
            val height2 = height1 + splitMargin

            val left = rect.left.toFloat()
            val top = rect.top.toFloat()
            val right = rect.right.toFloat()
            val bottom = rect.bottom.toFloat()
            val subPath = Path()
            val splitRect = when (shapeGravity) {
                ShapeGravity.SPLIT_LEFT -> RectF(left, top, width1, bottom)
                ShapeGravity.SPLIT_RIGHT -> RectF(width2, top, right, bottom)
                ShapeGravity.SPLIT_LEFT_TOP -> RectF(left, top, width1, height1)
                ShapeGravity.SPLIT_LEFT_BOTTOM -> RectF(left, height2, width1, bottom)
                ShapeGravity.SPLIT_RIGHT_TOP -> RectF(width2, top, right, height1)
                ShapeGravity.SPLIT_RIGHT_BOTTOM -> RectF(width2, height2, right, bottom)
            }
            subPath.addRoundRect(splitRect, splitRadius.toFloat(), splitRadius.toFloat(), Path.Direction.CW)
            // Copies the parent's path so that the intersection does not modify the path the
            // parent returned.
            val shapePath = Path(parent.createShape(rect))

            // Path.op exists only from KitKat onward; on older versions the sub-shape is just the
            // rounded rectangle, without the parent's outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                shapePath.op(subPath, Path.Op.INTERSECT)
                return shapePath
            } else return subPath
        }

        override fun createSplit(count: Int) = super.createSplit(count)

        /**
         * Returns the bounds of the intersected path, truncated to integers by toRect. These can
         * be smaller than the split rectangle where the parent's outline curves inward.
         */
        override fun getBounds(rect: Rect): Rect {
            val region = RectF()
            val create = createShape(rect)
            create.computeBounds(region, false)
            return region.toRect()
        }
    }

    override fun createSplit(count: Int, shape: Shape, splitMargin: Int, splitRadius: Int): Array<ISubShape> {
        // A count of 2 gives left and right halves. A count of 3 gives a left half, with the right
        // half split into top and bottom. A count of 4 gives quadrants. Every piece is marked as
        // not original, and any other count throws.
        return when (count) {
            2 -> arrayOf(
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_LEFT, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_RIGHT, original = false, shape, splitMargin, splitRadius)
            )
            3 -> arrayOf(
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_LEFT, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_RIGHT_TOP, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_RIGHT_BOTTOM, original = false, shape, splitMargin, splitRadius)
            )
            4 -> arrayOf(
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_LEFT_TOP, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_LEFT_BOTTOM, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_RIGHT_TOP, original = false, shape, splitMargin, splitRadius),
                SubShapeImpl(shapeGravity = ShapeGravity.SPLIT_RIGHT_BOTTOM, original = false, shape, splitMargin, splitRadius)
            )
            else -> throw IllegalArgumentException("Unsupported count")
        }
    }
}

// Converts float bounds to an integer rectangle
fun RectF.toRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
