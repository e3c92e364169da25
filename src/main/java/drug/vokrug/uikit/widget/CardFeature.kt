/*
 * Combines three sub-features into one draw-and-measure feature: padding sized for the shadow,
 * rounded corners, and the shadow itself. The elevation is turned into paddings, shadow width,
 * offsets and alpha by calculateElevationShadowParams. Padding queries and measure-spec changes go
 * to the padding feature, while measure and draw hooks go to the corner and shadow features. The
 * shadow wraps the corners: it runs first in beforeDraw and last in afterDraw.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Color
import android.view.View

class CardFeature(cornerRadius: Float, elevationPx: Float, elevationDp: Float, shadowColor: Int) : IDrawFeature, IMeasureFeature {
    private val shadowPadding: AdditionalPaddingFeature
    private val roundedCorner: RoundedCornerFeature
    private val shadow: ShadowFeature

    init {
        // The destructuring depends on the component order of ShadowParams, so the eight names
        // must stay in that order.
        val (shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight, shadowPaddingBottom,
                shadowWidth, shadowHorizontalOffset, shadowVerticalOffset, color) = calculateElevationShadowParams(elevationPx, elevationDp)

        shadowPadding = AdditionalPaddingFeature(shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight, shadowPaddingBottom)

        roundedCorner = RoundedCornerFeature(cornerRadius)

        // The computed alpha replaces the attribute color's own alpha, and only its RGB is kept.
        // For example, elevationDp 1 gives alpha round(100 - 2) = 98.
        val newShadowColor = Color.argb(color, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
        shadow = ShadowFeature(newShadowColor, shadowWidth, shadowHorizontalOffset.toFloat(), shadowVerticalOffset.toFloat())

        // The corner shape is linked to the padding sizes, and the shadow is linked to the corner
        // shape.
        roundedCorner.dependsOnSize(shadowPadding)
        shadow.dependsOnShape(roundedCorner)
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        // The corners get the new size before the shadow, following the dependency chain set up in
        // init.
        roundedCorner.afterMeasure(measuredWidth, measuredHeight)
        shadow.afterMeasure(measuredWidth, measuredHeight)
    }

    override fun beforeDraw(view: View, canvas: Canvas) {
        shadow.beforeDraw(view, canvas)
        roundedCorner.beforeDraw(view, canvas)
    }

    override fun afterDraw(view: View, canvas: Canvas) {
        // This runs in the reverse order of beforeDraw, so the calls nest around the parent's
        // drawing.
        roundedCorner.afterDraw(view, canvas)
        shadow.afterDraw(view, canvas)
    }

    override fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int {
        return shadowPadding.changeWidthMeasureSpecs(widthMeasureSpec)
    }

    override fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int {
        return shadowPadding.changeHeightMeasureSpecs(heightMeasureSpec)
    }

    override fun getLeftPadding() = shadowPadding.getLeftPadding()
    override fun getTopPadding() = shadowPadding.getTopPadding()
    override fun getRightPadding() = shadowPadding.getRightPadding()
    override fun getBottomPadding() = shadowPadding.getBottomPadding()

    /**
     * Whether a software layer is needed is decided only by the shadow.
     */
    override fun useSoftwareLayer() = shadow.useSoftwareLayer()
}
