/*
 * Contract for a shape: build its outline path for a rect, and split it into count sub-shapes
 * using a margin and a radius.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.Rect

import drug.vokrug.IShapeProvider

interface IShapeStrategy {

    fun getPath(rect: Rect): Path

    fun createSplit(count: Int, shape: Shape, splitMargin: Int, splitRadius: Int): Array<IShapeProvider.ISubShape>
}
