/*
 * Drawing hooks, run after measuring, then before and after the view draws; by default no software
 * layer is requested.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.view.View

interface IDrawFeature : IFeature {
    fun afterMeasure(measuredWidth: Int, measuredHeight: Int)

    fun useSoftwareLayer(): Boolean = false

    fun beforeDraw(view: View, canvas: Canvas)

    fun afterDraw(view: View, canvas: Canvas)
}
