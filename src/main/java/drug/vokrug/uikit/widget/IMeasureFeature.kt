/*
 * Lets a feature rewrite the width and height measure specs and supply padding for each side.
 */
package drug.vokrug.uikit.widget

interface IMeasureFeature : IFeature {
    fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int

    fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int

    fun getTopPadding(): Int

    fun getLeftPadding(): Int

    fun getRightPadding(): Int

    fun getBottomPadding(): Int
}
