/*
 * Item decoration that puts a top margin before a list item, based on that item's view type and
 * the previous item's view type. The value -100 serves as the "not set" marker for every view-type
 * parameter and as the fallback type when there is no adapter.
 */
package drug.vokrug.uikit

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListMarginDecoration(
    private val margin: Int,
    private val marginBelowViewType: Int = -100,
    private val marginAboveViewType: Int = -100,
    private val noMarginAboveViewType: Int = -100,
    private val noMarginBelowViewType: Int = -100,
    private val marginAboveFirstItem: Boolean = true,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The first item has no predecessor, so only marginAboveFirstItem decides its margin.
        if (position == 0) {
            if (marginAboveFirstItem) {
                outRect.top = margin
            }
            return
        }
        val currentViewType = parent.adapter?.getItemViewType(position) ?: -100
        val prevViewType = parent.adapter?.getItemViewType(position - 1) ?: -100
        val isMarginNeeded: Boolean = isMarginNeeded(currentViewType, prevViewType)
        if (isMarginNeeded) {
            outRect.top = margin
        }
    }

    private fun isMarginNeeded(currentViewType: Int, prevViewType: Int): Boolean {
        // With no view-type rules configured, every item after the first gets the margin.
        if (
                marginAboveViewType == -100
                    && marginBelowViewType == -100
                    && noMarginAboveViewType == -100
                    && noMarginBelowViewType == -100
        ) {
            return true
        }
        // Example: with marginAboveViewType=2 and noMarginBelowViewType=5, a type 2 item after a
        // type 3 item gets the margin, but after a type 5 item it does not, unless the rule based
        // on the previous type applies.
        val marginBasedOnCurrentViewType = currentViewType == marginAboveViewType
                && prevViewType != noMarginBelowViewType
        val marginBasedOnPrevViewType = prevViewType == marginBelowViewType
                && currentViewType != noMarginAboveViewType
        // Either rule alone is enough to add the margin.
        return marginBasedOnCurrentViewType || marginBasedOnPrevViewType
    }
}
