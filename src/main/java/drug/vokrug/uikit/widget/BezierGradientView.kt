/*
 * Draws three stacked black alpha ramps across the view, each one third of its height, so that
 * three fade curves can be compared side by side. The top band uses a cubic Bezier curve, the
 * middle band a quadratic Bezier with 0.25 as its third argument, and the bottom band a straight
 * linear fade. Each pixel column gets one vertical line per band, and the line's alpha is the
 * curve value at i / width scaled to 0..255.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import drug.vokrug.uikit.InterpolationUtils
import drug.vokrug.uikit.R

class BezierGradientView : View {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int? = 0) : super(context, attrs, defStyleAttr ?: 0) {
        attrs?.let {
            // The styled attributes are obtained and then recycled straight away, and no values
            // are read from them.
            context.theme.obtainStyledAttributes(it, R.styleable.WavesView, 0, 0).recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The range includes width, so there are width + 1 columns and the last one is at fraction
        // 1. When width is 0, i / 0f is NaN, which Kotlin's toInt turns into 0.
        for (i in 0..width) {
            val alpha = InterpolationUtils.getBezierCubicInterpolation(0f, 1f, i / width.toFloat())
            paint.color = ColorUtils.setAlphaComponent(Color.BLACK, (alpha * 255).toInt())
            canvas?.drawLine(i.toFloat(), 0f, i.toFloat(), height.toFloat() / 3, paint)

            val alpha2 = InterpolationUtils.getBezierQuadraticInterpolation(0f, 1f, 0.25f, i / width.toFloat())
            paint.color = ColorUtils.setAlphaComponent(Color.BLACK, (alpha2 * 255).toInt())
            canvas?.drawLine(i.toFloat(), height.toFloat() / 3, i.toFloat(), height.toFloat() / 3 * 2, paint)

            // This band uses a linear fade. For example, with width 200 and i 50, the fraction is
            // 0.25 and the alpha is (0.25 * 255).toInt() = 63.
            val alpha3 = i / width.toFloat()
            paint.color = ColorUtils.setAlphaComponent(Color.BLACK, (alpha3 * 255).toInt())
            canvas?.drawLine(i.toFloat(), height.toFloat() / 3 * 2, i.toFloat(), height.toFloat(), paint)
        }
    }
}
