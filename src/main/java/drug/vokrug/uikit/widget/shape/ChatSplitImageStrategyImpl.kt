/*
 * Combines up to four child bitmaps into one bitmap the size of the first non-null child. The list
 * size picks the layout: one full cell, two halves, one half and two quarters, or four quarters,
 * with splitMargin pixels between cells. getBitmapRect fixes the canvas size, getRectArray builds
 * the cells through getChildRect, and cutBitmap fits each child to its cell before it is drawn.
 * The drawn result then goes through the given Transformation before it is returned.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import drug.vokrug.imageloader.domain.ISplitImageStrategy
import drug.vokrug.imageloader.domain.Transformation

class ChatSplitImageStrategyImpl : ISplitImageStrategy {

    /**
     * Gap in pixels between neighbouring cells, on each axis.
     */
    private val splitMargin = 2

    override fun getSplitImage(childImagesState: List<Bitmap?>, transformation: Transformation): Bitmap {
        val rect = getBitmapRect(childImagesState)
        val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        // Children after the fourth are dropped, and zip stops at the shorter side, so extra
        // children or extra cells are ignored. The layout still comes from the full list size, so
        // five children get the four-quarter grid.
        childImagesState.take(4)
                .zip(getRectArray(rect, childImagesState.size))
                .map { Pair(cutBitmap(it.first, it.second), it.second) }
                .forEach {
                    val cut = it.first
                    // A null child leaves its cell undrawn.
                    if (cut != null) {
                        // With a null source rect, the whole cut bitmap is scaled into the cell.
                        canvas.drawBitmap(cut, null, it.second, p)
                    }
                }
        // Only the bitmap from the transformation's result pair is returned.
        return transformation.apply(bitmap).first
    }

    override val description: String get() {
        return "chat_split_"
    }

    private fun getBitmapRect(childImagesState: List<Bitmap?>): Rect {
        // An empty or all-null list throws here before anything is drawn. All other children are
        // fitted into cells of this size, whatever their own size.
        val bitmap = childImagesState.find { it != null } ?: throw IllegalStateException("Can't find bitmap")
        return Rect(0, 0, bitmap.width, bitmap.height)
    }

    /**
     * Cell edges come from the parent's width and height alone, so they assume the rect starts at
     * 0,0, which getBitmapRect provides. Example: a 100x100 parent with margin 2 gives x = y = 49
     * and right = bottom = 51, so left cells span 0 to 49 and right cells span 51 to 100.
     */
    private fun getChildRect(parentRect: Rect, gravity: BitmapGravity): RectF {
        val x = (parentRect.width() - splitMargin).toFloat() / 2f
        val y = (parentRect.height() - splitMargin).toFloat() / 2f
        val right = x + splitMargin
        val bottom = y + splitMargin
        return when (gravity) {
            BitmapGravity.SPLIT_LEFT -> RectF(parentRect.left.toFloat(), parentRect.top.toFloat(),
                    x, parentRect.bottom.toFloat())
            BitmapGravity.SPLIT_RIGHT -> RectF(right, parentRect.top.toFloat(),
                    parentRect.right.toFloat(), parentRect.bottom.toFloat())
            BitmapGravity.SPLIT_LEFT_TOP -> RectF(parentRect.left.toFloat(), parentRect.top.toFloat(), x, y)
            BitmapGravity.SPLIT_LEFT_BOTTOM -> RectF(parentRect.left.toFloat(), bottom, x, parentRect.bottom.toFloat())
            BitmapGravity.SPLIT_RIGHT_TOP -> RectF(right, parentRect.top.toFloat(), parentRect.right.toFloat(), y)
            BitmapGravity.SPLIT_RIGHT_BOTTOM -> RectF(right, bottom, parentRect.right.toFloat(), parentRect.bottom.toFloat())
        }
    }

    private fun cutBitmap(bitmap: Bitmap?, rect: RectF): Bitmap? {
        if (bitmap == null) return null
        // A scale below 1 means the bitmap is larger than the cell on both axes. It is then
        // shrunk, keeping its aspect, until one side matches the cell. Otherwise the largest
        // region with the cell's aspect is cut from its centre. Example: a 200x200 child in a 49x100 cell gives scale
        // 0.5, so it becomes 100x100.
        val scale = Math.max((rect.width()) / bitmap.width, (rect.height()) / bitmap.height)
        return if (scale < 1) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            // Example: a 40x40 child in a 49x100 cell gives scale 2.5, so the crop is 19x40, taken
            // from x 10, y 0.
            val cropWidth = Math.min((rect.width() / scale).toInt(), bitmap.width)
            val cropHeight = Math.min((rect.height() / scale).toInt(), bitmap.height)
            Bitmap.createBitmap(bitmap, (bitmap.width - cropWidth) / 2,
                    (bitmap.height - cropHeight) / 2, cropWidth, cropHeight)
        }
    }

    private fun getRectArray(rect: Rect, size: Int): Array<RectF> {
        // Size 1 uses the whole rect, while size 0 and sizes above 3 fall to the four-quarter
        // grid.
        return when (size) {
            3 -> {
                arrayOf(
                        getChildRect(rect, BitmapGravity.SPLIT_LEFT),
                        getChildRect(rect, BitmapGravity.SPLIT_RIGHT_TOP),
                        getChildRect(rect, BitmapGravity.SPLIT_RIGHT_BOTTOM)
                )
            }
            2 -> {
                arrayOf(
                        getChildRect(rect, BitmapGravity.SPLIT_LEFT),
                        getChildRect(rect, BitmapGravity.SPLIT_RIGHT)
                )
            }
            1 -> {
                arrayOf(RectF(rect))
            }
            else -> {
                arrayOf(
                        getChildRect(rect, BitmapGravity.SPLIT_LEFT_TOP),
                        getChildRect(rect, BitmapGravity.SPLIT_LEFT_BOTTOM),
                        getChildRect(rect, BitmapGravity.SPLIT_RIGHT_TOP),
                        getChildRect(rect, BitmapGravity.SPLIT_RIGHT_BOTTOM)
                )
            }
        }
    }

    /**
     * Cell positions: vertical halves and quarters of the parent.
     */
    private enum class BitmapGravity {
        SPLIT_LEFT, SPLIT_RIGHT, SPLIT_LEFT_TOP, SPLIT_LEFT_BOTTOM, SPLIT_RIGHT_TOP, SPLIT_RIGHT_BOTTOM
    }
}
