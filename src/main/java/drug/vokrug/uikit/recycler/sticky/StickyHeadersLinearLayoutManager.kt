package drug.vokrug.uikit.recycler.sticky

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical linear list whose current section header (the last header row at or before the first
 * visible row) stays pinned at the top while its rows scroll under it; the next header pushes it
 * up and out. The pinned copy is a separate view of the header's position, drawn over the rows and
 * taken out again before each layout and scroll, so the list's own layout never sees it.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
        where T : RecyclerView.Adapter<*>, T : IStickyHeaderAdapter {

    private var adapter: T? = null
    private var stickyHeader: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter as? T
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter as? T
        stickyHeader = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        removeStickyHeader(recycler)
        super.onLayoutChildren(recycler, state)
        if (!state.isPreLayout) pinStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        removeStickyHeader(recycler)
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        pinStickyHeader(recycler)
        return scrolled
    }

    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        stickyHeader?.let { if (it.parent != null) removeAndRecycleView(it, recycler) }
        stickyHeader = null
    }

    private fun pinStickyHeader(recycler: RecyclerView.Recycler) {
        val adapter = adapter ?: return
        if (orientation != VERTICAL || reverseLayout || childCount == 0) return
        val first = findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val header = (first downTo 0).firstOrNull { adapter.isStickyHeader(it) } ?: return
        val top = paddingTop
        val own = findViewByPosition(header)
        if (own != null && getDecoratedTop(own) >= top) return
        val view = recycler.getViewForPosition(header)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        val height = getDecoratedMeasuredHeight(view)
        // the next header, once it reaches the pinned one, pushes it up
        val next = (0 until childCount).mapNotNull { getChildAt(it) }
            .filter { it !== view && getPosition(it) > header && adapter.isStickyHeader(getPosition(it)) }
            .minOfOrNull { getDecoratedTop(it) }
        val pinnedTop = if (next != null && next < top + height) next - height else top
        layoutDecoratedWithMargins(view, paddingLeft, pinnedTop, paddingLeft + getDecoratedMeasuredWidth(view), pinnedTop + height)
        stickyHeader = view
    }
}
