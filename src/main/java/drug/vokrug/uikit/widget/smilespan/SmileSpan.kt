package drug.vokrug.uikit.widget.smilespan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * A smile's picture in place of its text code, with sidePadding pixels of room on each side. The
 * code stays in the text; codeLength tells how many characters the whole smile takes.
 */
class SmileSpan(drawable: Drawable, private val sidePadding: Int, code: String) : ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM) {

    val codeLength: Int = code.length

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + 2 * sidePadding

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) =
        super.draw(canvas, text, start, end, x + sidePadding, top, y, bottom, paint)
}
