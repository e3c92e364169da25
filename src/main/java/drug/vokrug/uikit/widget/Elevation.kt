/*
 * Derives shadow geometry and alpha from an elevation. For example, elevation 3 and elevationDp 1
 * give shadow width 1.5, paddings of 2 on the left, top and right and 3 at the bottom, a downward
 * offset of 1.5, and alpha 98.
 */
package drug.vokrug.uikit.widget

fun calculateElevationShadowParams(elevation: Float, elevationDp: Float): ShadowParams {
    val shadowWidth = elevation / 2f
    val shadowPaddingLeft = Math.ceil(shadowWidth.toDouble()).toInt()
    val shadowPaddingTop = shadowPaddingLeft
    val shadowPaddingRight = shadowPaddingLeft
    val shadowPaddingBottom = Math.ceil(shadowWidth.toDouble() * 2f).toInt()
    val verticalOffset = shadowWidth
    val horizontalOffset = 0f
    val color = Math.round(100 - 2f * elevationDp)
    return ShadowParams(shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight,
            shadowPaddingBottom, shadowWidth, horizontalOffset, verticalOffset, color)
}
