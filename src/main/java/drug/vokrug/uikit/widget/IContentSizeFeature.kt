/*
 * Lets a feature fill a rect with content bounds for a measured size.
 */
package drug.vokrug.uikit.widget

import android.graphics.RectF

interface IContentSizeFeature : IFeature {
    fun setContentRect(rect: RectF, measuredWidth: Int, measuredHeight: Int)
}
