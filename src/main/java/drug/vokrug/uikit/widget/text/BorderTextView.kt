/*
 * Draws its text twice, first with an outlined stroke paint and then with the normal fill paint,
 * which gives the text a coloured border. The stroke is set up once from XML attributes in init,
 * and only when a stroke colour is given. Measuring widens the view by the stroke width.
 */
package drug.vokrug.uikit.widget.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import drug.vokrug.uikit.R

class BorderTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays 0 unless the stroke colour attribute is set, so without it measuring adds nothing.
     */
    private var strokeWidth = 0f

    init {
        // Copies the current text colour and typeface onto the fill paint that onDraw uses.
        paint.color = currentTextColor
        paint.typeface = typeface
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView)
            if (a.hasValue(R.styleable.BorderTextView_strokeColor)) {
                // Width defaults to 1 px and miter to 10 px, and both are read only when a stroke
                // colour exists.
                strokeWidth = a.getDimensionPixelSize(R.styleable.BorderTextView_strokeWidth, 1).toFloat()
                val strokeColor = a.getColor(R.styleable.BorderTextView_strokeColor, 0)
                val strokeMiter = a.getDimensionPixelSize(R.styleable.BorderTextView_strokeMiter, 10).toFloat()
                var strokeJoin: Paint.Join? = null
                // Maps the attribute value 0 to MITER, 1 to BEVEL and 2 (the default) to ROUND,
                // and any other value leaves the join null.
                when (a.getInt(R.styleable.BorderTextView_strokeJoinStyle, 2)) {
                    0 -> strokeJoin = Paint.Join.MITER
                    1 -> strokeJoin = Paint.Join.BEVEL
                    2 -> strokeJoin = Paint.Join.ROUND
                }

                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter)
            }
            a.recycle()
        }

    }

    /**
     * Copies text size, typeface and letter spacing as they are at this moment, so later changes
     * to those on the view do not reach the stroke paint.
     */
    private fun setStroke(width: Float, color: Int, join: Paint.Join?, miter: Float) {
        paintStroke.strokeJoin = join
        paintStroke.strokeMiter = miter
        paintStroke.strokeWidth = width
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = color
        paintStroke.textSize = this@BorderTextView.textSize
        paintStroke.typeface = this@BorderTextView.typeface
        paintStroke.letterSpacing = this@BorderTextView.letterSpacing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width grows: a measured width of 100 with a 4 px stroke becomes 104.
        setMeasuredDimension(measuredWidth + strokeWidth.toInt(), measuredHeight)
    }

    /**
     * Skips TextView's own drawing and draws the whole text as a single line centred in the view.
     * The stroke is drawn first so the fill covers its inner half.
     */
    override fun onDraw(canvas: Canvas) {
        val bounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        val d = paint.descent()
        val a = paint.ascent()
        // With height 100, ascent -30 and descent 8, the baseline is (100 - (1 - 30 + 4)) / 2 =
        // 62.5.
        val yOffset = ((height - (1 + a + d / 2f)) / 2f)

        // Centres the ink bounds horizontally: width 200, bounds width 120 and left 2 give 100 -
        // 60 - 2 = 38.
        val xOffset = (width / 2f - bounds.width() / 2f) - bounds.left
        // draw text stroke
        canvas.drawText(text.toString(), xOffset, yOffset, paintStroke)

        // draw text fill
        canvas.drawText(text.toString(), xOffset, yOffset, paint)
    }
}
