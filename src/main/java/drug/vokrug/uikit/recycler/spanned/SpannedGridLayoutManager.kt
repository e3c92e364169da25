/*
 * Lays out items in a fixed grid kept as one cell Rect per position. place scans items in adapter
 * order and records each block. fill adds and lays out only the blocks that overlap the scroll
 * window and recycles the rest. scrollBy moves a single pixel offset along the main axis, measured
 * from the first row. Each layout reruns placement, applies any position from scrollToPosition and
 * clamps the offset before filling.
 */
package drug.vokrug.uikit.recycler.spanned

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of square cells, `spans` of them across the list, where each item takes the columns and
 * rows its [SpanSize] says. Items are placed in order, each in the first free place that fits it,
 * scanning rows from the top, so small items fill the gaps beside big ones. With reverseLayout the
 * first row is at the bottom (at the right for a horizontal grid).
 */
class SpannedGridLayoutManager(
    private val orientation: Orientation,
    private val spans: Int,
    private val reverseLayout: Boolean = false
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /**
     * Setting a lookup reruns placement on the next layout.
     */
    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            requestLayout()
        }

    /** Each position's place in cells: left/right across the list, top/bottom along it. */
    private var cells = emptyList<Rect>()
    private var lines = 0
    private var scroll = 0
    private var pendingPosition = RecyclerView.NO_POSITION

    val firstVisiblePosition: Int
        get() = childPositions().minOrNull() ?: RecyclerView.NO_POSITION

    val lastVisiblePosition: Int
        get() = childPositions().maxOrNull() ?: RecyclerView.NO_POSITION

    private fun childPositions() = (0 until childCount).mapNotNull { getChildAt(it)?.let(::getPosition) }

    private val vertical get() = orientation == Orientation.VERTICAL
    private val mainSize get() = if (vertical) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight
    private val crossSize get() = if (vertical) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
    /**
     * Integer division floors the cell, leaving leftover pixels at the far cross edge; spans below
     * 1 count as 1 here.
     */
    private val cellSize get() = crossSize / spans.coerceAtLeast(1)
    /**
     * How far the first row can scroll before the last row's end meets the view's end; 0 when
     * everything fits.
     */
    private val maxScroll get() = (lines * cellSize - mainSize).coerceAtLeast(0)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = vertical

    override fun canScrollHorizontally() = !vertical

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            cells = emptyList()
            lines = 0
            return
        }
        place(state.itemCount)
        // Puts the requested position's first row at the start of the window; with reverseLayout
        // that start is the bottom.
        if (pendingPosition in cells.indices) scroll = cells[pendingPosition].top * cellSize
        pendingPosition = RecyclerView.NO_POSITION
        // Clamped because a changed item count or view size can shrink maxScroll.
        scroll = scroll.coerceIn(0, maxScroll)
        fill(recycler)
    }

    private fun place(count: Int) {
        val taken = mutableListOf<BooleanArray>()
        // Rows not yet in taken count as free, so the search below always ends.
        fun free(line: Int, from: Int, size: SpanSize): Boolean {
            for (l in line until line + size.height) {
                val row = taken.getOrNull(l) ?: continue
                for (c in from until from + size.width) if (row[c]) return false
            }
            return true
        }
        var firstOpenLine = 0
        cells = List(count) { position ->
            val asked = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            // For example, SpanSize(5, 0) in a 3-span grid becomes 3 by 1.
            val size = SpanSize(asked.width.coerceIn(1, spans), asked.height.coerceAtLeast(1))
            var line = firstOpenLine
            var column: Int
            while (true) {
                column = (0..spans - size.width).firstOrNull { free(line, it, size) } ?: -1
                if (column >= 0) break
                line++
            }
            while (taken.size < line + size.height) taken.add(BooleanArray(spans))
            for (l in line until line + size.height) for (c in column until column + size.width) taken[l][c] = true
            // Skips rows that are now full. Example with 3 spans: item 0, 2x2, takes columns 0-1
            // of rows 0-1. Item 1, 1x1, fills (2, 0), so row 0 is full. Item 2, 1x1, starts at row
            // 1 and lands at (2, 1).
            while (firstOpenLine < taken.size && taken[firstOpenLine].all { it }) firstOpenLine++
            Rect(column, line, column + size.width, line + size.height)
        }
        lines = taken.size
    }

    /** Lays out the items that show at the current scroll and recycles the rest. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // Each fill detaches all children to scrap; getViewForPosition below takes back scrapped
        // views for positions still shown.
        detachAndScrapAttachedViews(recycler)
        val cell = cellSize
        cells.forEachIndexed { position, place ->
            val start = place.top * cell - scroll
            val end = place.bottom * cell - scroll
            // Skips blocks wholly outside [0, mainSize). For example, with cell 100 and scroll
            // 250, rows 2-3 give -50..50 and are partly shown.
            if (end <= 0 || start >= mainSize) return@forEachIndexed
            val view = recycler.getViewForPosition(position)
            addView(view)
            // Mirrors along the main axis: with mainSize 800, a block at 0..100 is laid out at
            // 700..800.
            val mainFrom = if (reverseLayout) mainSize - end else start
            val crossFrom = place.left * cell
            val crossLength = place.width() * cell
            val mainLength = end - start
            if (vertical) {
                measure(view, crossLength, mainLength)
                layoutDecorated(view, paddingLeft + crossFrom, paddingTop + mainFrom,
                    paddingLeft + crossFrom + crossLength, paddingTop + mainFrom + mainLength)
            } else {
                measure(view, mainLength, crossLength)
                layoutDecorated(view, paddingLeft + mainFrom, paddingTop + crossFrom,
                    paddingLeft + mainFrom + mainLength, paddingTop + crossFrom + crossLength)
            }
        }
        // Leftover scrap is recycled over a copy, as recycleView takes each view out of the scrap
        // list.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private fun measure(view: View, width: Int, height: Int) {
        val insets = Rect()
        // The insets are taken off the cell so that the view plus its decorations fills the block
        // exactly.
        calculateItemDecorationsForChild(view, insets)
        view.measure(
            View.MeasureSpec.makeMeasureSpec((width - insets.left - insets.right).coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((height - insets.top - insets.bottom).coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        )
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        val wanted = if (reverseLayout) -delta else delta
        val old = scroll
        scroll = (scroll + wanted).coerceIn(0, maxScroll)
        if (scroll != old) fill(recycler)
        // Returns what was consumed, in the caller's sign; this is less than asked at an edge. For
        // example, scroll 0, maxScroll 300 and delta 500 return 300.
        return if (reverseLayout) old - scroll else scroll - old
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler)

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    /**
     * With reverseLayout, scroll 0 shows the first row at the far end, so the bar offset is
     * mirrored.
     */
    private fun offset() = if (reverseLayout) maxScroll - scroll else scroll

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = offset()
    override fun computeVerticalScrollExtent(state: RecyclerView.State) = mainSize
    override fun computeVerticalScrollRange(state: RecyclerView.State) = lines * cellSize
    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offset()
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = mainSize
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = lines * cellSize
}
