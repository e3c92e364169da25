/*
 * Paints its localized text with a linear gradient shader built from two or three colours. Colours
 * come from theme defaults, are then overridden by XML attributes, and can later be replaced
 * through setGradientColors. The shader is rebuilt only in onLayout, so new colours show after a
 * layout pass.
 */
package drug.vokrug.uikit.widget.text

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.R
import drug.vokrug.uikit.l10n.LocalizedTextView

class LocalizedGradientTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LocalizedTextView(context, attrs, defStyleAttr) {

    var colorStart: Int = getAttrColor(context = context, attr = R.attr.themePrimary)
    /**
     * 0 means no centre colour, so a fully transparent black centre cannot be used.
     */
    var colorCenter: Int = 0
    var colorEnd: Int = getAttrColor(context = context, attr = R.attr.themeSecondary)

    init {
        val styleable = R.styleable.GradientLocalizedTextView
        // Each XML colour overrides its default only when that attribute is present.
        val typedArray = context.obtainStyledAttributes(attrs, styleable, 0, 0)
        colorStart = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientStartColor, colorStart)
        colorCenter = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientCenterColor, colorCenter)
        colorEnd = typedArray.getColor(R.styleable.GradientLocalizedTextView_gradientEndColor, colorEnd)
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val gradientColors = if (colorCenter == 0) {
            intArrayOf(colorStart, colorEnd)
        } else {
            intArrayOf(colorStart, colorCenter, colorEnd)
        }
        // The gradient runs from the top-left to the bottom-right corner with evenly spaced stops,
        // since positions is null, and colours beyond the ends are clamped.
        paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP)
    }

    /**
     * Assigning colorStart or the other properties directly, instead of through this method,
     * leaves the shader unchanged until the next layout.
     */
    fun setGradientColors(colorStart: Int, colorCenter: Int = 0, colorEnd: Int) {
        this.colorStart = colorStart
        this.colorCenter = colorCenter
        this.colorEnd = colorEnd
        // The shader is rebuilt in onLayout, which a requested layout runs even at the same size.
        requestLayout()
        invalidate()
    }
}
