/*
 * Adds horizontal spacing between recent-image items. Each inner edge gets half of an 8dp gap, so
 * two neighbours together are spaced 8dp apart. The first item's left edge and the last item's
 * right edge get the full 8dp.
 */
package drug.vokrug.widget

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.widget.chooseimages.ui.RecentImagesAdapter

class RecentImagesInsetDecorator(private val adapter: RecentImagesAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val metrics = view.context.resources.displayMetrics
        val side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        val position = parent.getChildViewHolder(view).adapterPosition
        val isFirst = position == 0
        val isLast = position == adapter.itemCount - 1
        // Example: at density 2.0, side is 16px, so inner edges get 8px each. Neighbours end up
        // 16px apart, the same as the 16px outer margins.
        outRect.left = if (isFirst) side else side / 2
        outRect.right = if (isLast) side else side / 2
    }
}
