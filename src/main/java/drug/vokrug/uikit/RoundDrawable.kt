/*
 * Draws a bitmap as an ellipse that fills the drawable's bounds. A clamped BitmapShader sits on
 * one Paint, and each draw rescales that shader so the whole bitmap maps onto the current bounds.
 * Alpha and color filter changes go to the same Paint and trigger a redraw.
 */
package drug.vokrug.uikit

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** Draws [bitmap] scaled into a circle that fills the bounds. */
class RoundDrawable(private val bitmap: Bitmap) : Drawable() {
    /**
     * Anti-aliasing smooths the oval's edge, and CLAMP extends the edge pixels to any area the
     * shader matrix leaves uncovered.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Skips drawing for empty bounds or a zero-sized bitmap; a zero-sized bitmap would make
        // the scale below infinite.
        if (b.isEmpty || bitmap.width == 0 || bitmap.height == 0) return
        paint.shader.setLocalMatrix(Matrix().apply {
            // For a 200x100 bitmap in 50x50 bounds at (10,20), the scale is 0.25 by 0.5 and the
            // translation then moves the scaled image's corner to (10,20).
            setScale(b.width().toFloat() / bitmap.width, b.height().toFloat() / bitmap.height)
            postTranslate(b.left.toFloat(), b.top.toFloat())
        })
        canvas.drawOval(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), paint)
    }

    override fun getIntrinsicWidth(): Int = bitmap.width

    override fun getIntrinsicHeight(): Int = bitmap.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent because the area outside the oval stays transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
