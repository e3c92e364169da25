/*
 * Lets a feature copy its content outline into a caller's path.
 */
package drug.vokrug.uikit.widget

import android.graphics.Path

interface IContentShapeFeature : IFeature {
    fun setShape(path: Path)
}
