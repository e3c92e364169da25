/*
 * Fills an IShapeProvider.IShape with one color and optionally outlines it. Both paths are rebuilt
 * from the shape on every bounds change, and draw only replays them.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import drug.vokrug.IShapeProvider

class ShapeDrawable(
        private val shape: IShapeProvider.IShape,
        color: Int,
        private val strokeWidth: Float = 0f,
        strokeColor: Int = 0
) : Drawable() {

	private val paint = Paint()
	private val path = Path()
	private val strokePath = Path()
	private val strokePaint = Paint()

	init {
		paint.isAntiAlias = true
		paint.color = color
		paint.style = Paint.Style.FILL

		strokePaint.isAntiAlias = true
		strokePaint.color = strokeColor
		strokePaint.style = Paint.Style.STROKE
		strokePaint.strokeWidth = strokeWidth
	}

	override fun draw(canvas: Canvas) {
		canvas.drawPath(path, paint)
		// The outline is drawn only for a positive stroke width.
		if (strokeWidth > 0f) canvas.drawPath(strokePath, strokePaint)
	}

	override fun onBoundsChange(bounds: Rect) {
		if (strokeWidth > 0f) {
			// The outline path is inset by half the integer stroke width, so the centered stroke
			// stays inside the bounds; a width of 3f insets it 1 px per side.
			val strokeRect = Rect(
					bounds.left + strokeWidth.toInt() / 2,
					bounds.top + strokeWidth.toInt() / 2,
					bounds.right - strokeWidth.toInt() / 2,
					bounds.bottom - strokeWidth.toInt() / 2
			)
			strokePath.set(shape.createShape(strokeRect))
		}
		path.set(shape.createShape(bounds))
		invalidateSelf()
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
		strokePaint.alpha = alpha
		invalidateSelf()
	}

	/**
	 * The drawable reports itself opaque only when the shape is marked original.
	 */
	override fun getOpacity() = if (shape.original) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
		strokePaint.colorFilter = colorFilter
		invalidateSelf()
	}

	/**
	 * Zero size means no bounds have been set, so -1 reports no intrinsic size.
	 */
	override fun getIntrinsicHeight() = bounds.height().let { if (it == 0) -1 else it }

	override fun getIntrinsicWidth() = bounds.width().let { if (it == 0) -1 else it }
}
