package drug.vokrug.uikit

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Button backgrounds: a rounded rectangle of one colour with an optional stroke, darker while
 * pressed and faded while disabled. Colours come as resource ids with a context, or as values.
 */
object DrawableFactory {
    private const val CORNER_DP = 4f
    private const val STROKE_DP = 1f

    /** [bgColorRes] filled button. */
    @JvmStatic
    fun createButton(bgColorRes: Int, context: Context): Drawable = createButton(bgColorRes, 0, context)

    /** [bgColorRes] filled button with a [strokeColorRes] border; 0 means no border. */
    @JvmStatic
    fun createButton(bgColorRes: Int, strokeColorRes: Int, context: Context): Drawable =
        createButton(
            ContextCompat.getColor(context, bgColorRes),
            if (strokeColorRes == 0) 0 else ContextCompat.getColor(context, strokeColorRes)
        )

    /** Button filled with the colour value [bgColor]. */
    @JvmStatic
    fun createButton(context: Context, bgColor: Int): Drawable = createButton(bgColor, 0)

    /** Button filled with the colour value [bgColor], bordered by [strokeColor] unless it is 0. */
    @JvmStatic
    fun createButton(bgColor: Int, strokeColor: Int): Drawable = StateListDrawable().apply {
        addState(intArrayOf(-android.R.attr.state_enabled), shape(ColorUtils.setAlphaComponent(bgColor, 0x61), strokeColor))
        addState(intArrayOf(android.R.attr.state_pressed), shape(ColorUtils.blendARGB(bgColor, Color.BLACK, 0.2f), strokeColor))
        addState(intArrayOf(), shape(bgColor, strokeColor))
    }

    private fun shape(color: Int, strokeColor: Int) = GradientDrawable().apply {
        val density = Resources.getSystem().displayMetrics.density
        cornerRadius = CORNER_DP * density
        setColor(color)
        if (strokeColor != 0) setStroke((STROKE_DP * density).toInt().coerceAtLeast(1), strokeColor)
    }
}
