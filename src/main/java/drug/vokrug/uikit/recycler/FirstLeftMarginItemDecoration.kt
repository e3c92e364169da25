package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** In a horizontal list, [firstItemLeftMargin] before the first item and [horizontalSpacing] before each other one. */
class FirstLeftMarginItemDecoration(
    private val horizontalSpacing: Int,
    private val firstItemLeftMargin: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) firstItemLeftMargin else horizontalSpacing
    }
}
