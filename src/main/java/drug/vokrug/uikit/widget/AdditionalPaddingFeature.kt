/*
 * Adds fixed extra padding around a view's content: it reports each side, shrinks incoming measure
 * specs by the paddings, and places the content rect inside them.
 */
package drug.vokrug.uikit.widget

import android.graphics.RectF
import android.view.View.MeasureSpec

class AdditionalPaddingFeature(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : IMeasureFeature, IContentSizeFeature {

    override fun getLeftPadding(): Int {
        return left
    }

    override fun getTopPadding(): Int {
        return top
    }

    override fun getRightPadding(): Int {
        return right
    }

    override fun getBottomPadding(): Int {
        return bottom
    }

    override fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // The mode is kept and the size is reduced, floored at 0. EXACTLY 100 with left 8 and
        // right 12 gives EXACTLY 80, and left 60 with right 60 gives 0.
        return MeasureSpec.makeMeasureSpec((size - left - right).coerceAtLeast(0), mode)
    }

    override fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        return MeasureSpec.makeMeasureSpec((size - top - bottom).coerceAtLeast(0), mode)
    }

    override fun setContentRect(rect: RectF, measuredWidth: Int, measuredHeight: Int) {
        // With a measured size of 100 by 50 and paddings 8, 4, 12, 6, the rect becomes (8, 4, 88,
        // 44).
        rect.set(left.toFloat(), top.toFloat(), measuredWidth - right.toFloat(), measuredHeight - bottom.toFloat())
    }
}
