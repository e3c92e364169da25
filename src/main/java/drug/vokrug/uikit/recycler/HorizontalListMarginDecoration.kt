/*
 * Spaces items of a horizontal list. The first item gets startEndMargin on its left, the last gets
 * startEndMargin on its right, and each item except the last gets margin on its right.
 */
package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalListMarginDecoration(private val startEndMargin: Int, private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A single-item list takes this first branch, so its right edge gets margin rather than
        // startEndMargin.
        if (isFirstElement(view, parent)) {
            outRect.left = startEndMargin
            outRect.right = margin
        } else if (isLastElement(view, parent)) {
            outRect.right = startEndMargin
        } else {
            outRect.right = margin
        }
    }

    private fun isFirstElement(view: View, parent: RecyclerView): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    private fun isLastElement(view: View, parent: RecyclerView): Boolean {
        // With no adapter, the right side is null, so no item counts as last.
        return parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)
    }
}
