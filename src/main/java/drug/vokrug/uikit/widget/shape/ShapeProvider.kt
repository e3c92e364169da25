/*
 * Builds the four available shapes on construction, publishes them in companion fields and
 * registers itself with IShapeProvider. The supported list and the TV default are read back from
 * those fields.
 */
package drug.vokrug.uikit.widget.shape

import android.content.Context

import drug.vokrug.IShapeProvider
import drug.vokrug.px

import javax.inject.Inject

class ShapeProvider @Inject constructor(val context: Context) : IShapeProvider {

    init {
        val margin = context.px(1)
        val radius = context.px(1)
        ORIGINAL = Shape(OriginalShapeStrategy(), "original", true, margin, radius)
        TV = Shape(TvShapeStrategy(), "tv", false, margin, radius)
        CIRCLE = Shape(CircleShapeStrategy(), "circle", false, margin, radius)
        ROUND_CORNERS = Shape(RoundSquareShapeStrategy(), "roundCorners", false, margin, radius)
        IShapeProvider.setInstance(this)
    }

    /**
     * Each read builds a new list in the order TV, CIRCLE, ORIGINAL, ROUND_CORNERS.
     */
    override val supportedShapes: List<Shape>
        get() = listOf(TV, CIRCLE, ORIGINAL, ROUND_CORNERS)

    override val defaultListShape: Shape
        get() = TV

    /**
     * These are set only in the init block, and each new instance replaces all four. Reading one
     * before any ShapeProvider is constructed throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var ORIGINAL: Shape

        lateinit var TV: Shape

        lateinit var CIRCLE: Shape

        lateinit var ROUND_CORNERS: Shape
    }
}
