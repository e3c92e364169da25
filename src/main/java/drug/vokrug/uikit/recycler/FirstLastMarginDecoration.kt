package drug.vokrug.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Margins before the first item and after the last item of a horizontal list. */
class FirstLastMarginDecoration(private val firstMargin: Int, private val lastMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.left = firstMargin
        if (position == state.itemCount - 1) outRect.right = lastMargin
    }
}
