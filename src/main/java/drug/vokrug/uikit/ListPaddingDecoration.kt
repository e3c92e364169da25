package drug.vokrug.uikit

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the child's own padding instead of outRect offsets, so the space falls inside the view's
 * bounds and background.
 */
class ListPaddingDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val lastItemPaddingBottom: Int = 0,
    private val specificViewType: Int = -100
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter the type is -1, which matches only when specificViewType is -1 or -100.
        val currentViewType = parent.adapter?.getItemViewType(position) ?: -1
        if (isPaddingNeeded(currentViewType)) {
            var paddingBottom = bottom
            // Extra bottom padding for the last item overall or the last one of its view type group
            if (position == (parent.adapter?.itemCount ?: 0) - 1 || currentViewType != parent.adapter?.getItemViewType(position + 1)) {
                paddingBottom += lastItemPaddingBottom
            }
            // Padding is overwritten, not added, so repeated passes don't grow it.
            view.setPadding(left, top, right, paddingBottom)
        }
    }

    /**
     * With the default specificViewType -100 every item gets padding, otherwise only items of
     * specificViewType. Every other type is skipped.
     */
    private fun isPaddingNeeded(currentViewType: Int) =
        specificViewType == -100 || currentViewType == specificViewType
}
