/*
 * Draws a base drawable with white, centered text on top. Bounds, alpha and color filter are
 * passed to both.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class TextDrawable(private val base: Drawable, private val text: String) : Drawable() {

	private val textPaint = Paint()
	private val rect = RectF()

	init {
		textPaint.isAntiAlias = true
		textPaint.color = Color.WHITE
		textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		textPaint.textAlign = Paint.Align.CENTER
		textPaint.isLinearText = true
	}

	override fun draw(canvas: Canvas) {
		base.draw(canvas)

		val cx = rect.centerX().toInt()
		// The baseline is moved by half of ascent plus descent so the glyphs center vertically;
		// with ascent -20 and descent 6, it lands 7 px below center.
		val cy = (rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
		canvas.drawText(text, cx.toFloat(), cy.toFloat(), textPaint)
	}

	override fun onBoundsChange(bounds: Rect) {
		base.bounds = bounds

		rect.set(bounds)
		// Text size is half the bounds height; for example, an 80 px height gives 40 px text.
		val textSize = rect.height() / 2
		textPaint.textSize = textSize

		invalidateSelf()
	}

	override fun setAlpha(alpha: Int) {
		base.alpha = alpha
		textPaint.alpha = alpha
		invalidateSelf()
	}

	override fun getOpacity() = base.opacity

	/**
	 * Intrinsic size is the last bounds, which is 0 until bounds are set.
	 */
	override fun getIntrinsicWidth() = rect.width().toInt()

	override fun getIntrinsicHeight() = rect.height().toInt()

	override fun setColorFilter(colorFilter: ColorFilter?) {
		base.colorFilter = colorFilter
		textPaint.colorFilter = colorFilter
		invalidateSelf()
	}
}
