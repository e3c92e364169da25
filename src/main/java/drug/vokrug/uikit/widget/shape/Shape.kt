/*
 * Pairs a named shape with the strategy that draws it. Outline and split requests are forwarded to
 * that strategy, and the split call also passes this shape with its stored margin and radius.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.Rect

import drug.vokrug.IShapeProvider

class Shape(val strategy: IShapeStrategy,
            override val name: String,
            override val original: Boolean,
            private val splitMargin: Int,
            private val splitRadius: Int) :
    IShapeProvider.IShape {

    override fun createShape(rect: Rect) = strategy.getPath(rect)

    override fun createSplit(count: Int): Array<IShapeProvider.ISubShape> {
        return strategy.createSplit(count, this, splitMargin, splitRadius)
    }
}
