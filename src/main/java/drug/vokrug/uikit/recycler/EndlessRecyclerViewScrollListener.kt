/*
 * Watches RecyclerView scrolling and asks subclasses to load more items near either end of the
 * list. On each real scroll it reads the first and last visible positions from the layout manager.
 * When that range changes, it reports the range and may call onLoadMoreBottom or onLoadMoreTop. A
 * per-direction flag blocks repeat requests until the item count grows or a delayed reset clears
 * it. The reset timers are disposed when the lifecycle owner stops.
 */
package drug.vokrug.uikit.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import drug.vokrug.runAfterDelay
import drug.vokrug.uikit.recycler.spanned.SpannedGridLayoutManager
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import java.util.concurrent.atomic.AtomicBoolean

abstract class EndlessRecyclerViewScrollListener(
    private val itemCountThreshold: Int = 6,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.OnScrollListener() {

    /**
     * Item count recorded when a pending load last counted as finished; a load counts as finished
     * only once itemCount exceeds this value.
     */
    private var previousTotal = 0
    /**
     * Starts at -1, so the first real range counts as a change; an unsupported layout manager also
     * yields -1 and never does.
     */
    private var latestFirstVisibleItemPosition = -1
    private var latestLastVisibleItemPosition = -1
    /**
     * Each flag is true while a load in that direction is pending, which suppresses further
     * requests in that direction.
     */
    private val loadingMoreBottom = AtomicBoolean(false)
    private val loadingMoreTop = AtomicBoolean(false)

    abstract fun onLoadMoreBottom()
    abstract fun onLoadMoreTop()
    abstract fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)

    /**
     * Returns the largest per-span position, for example [4, 7, 5] gives 7; an empty array gives
     * 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Returns the smallest per-span position, for example [3, 1, 2] gives 1; an empty array gives
     * 0.
     */
    private fun getFirstVisibleItem(firstVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in firstVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = firstVisibleItemPositions[i]
            } else if (firstVisibleItemPositions[i] < maxSize) {
                maxSize = firstVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Callbacks with no movement are ignored, so only actual scrolling can trigger loads.
        if (dx == 0 && dy == 0) {
            return
        }
        tryToLoadMore(recyclerView)
    }

    private fun tryToLoadMore(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val totalItemCount = layoutManager.itemCount
        var firstVisibleItem = -1
        val lastVisibleItem = when {
            // A staggered grid reports one position per span, so these are reduced to the minimum
            // first and maximum last.
            layoutManager is StaggeredGridLayoutManager -> {
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null)
                firstVisibleItem = getFirstVisibleItem(firstVisibleItemPositions)
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                getLastVisibleItem(lastVisibleItemPositions)
            }
            layoutManager is GridLayoutManager -> {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                layoutManager.findLastVisibleItemPosition()
            }
            layoutManager is LinearLayoutManager -> {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                layoutManager.findLastVisibleItemPosition()
            }
            layoutManager is SpannedGridLayoutManager -> {
                firstVisibleItem = layoutManager.firstVisiblePosition
                layoutManager.lastVisiblePosition
            }
            else -> {
                -1
            }
        }
        // All steps below run only when the visible range has changed, so scrolling within the
        // same range does nothing.
        if (latestFirstVisibleItemPosition != firstVisibleItem || latestLastVisibleItemPosition != lastVisibleItem) {
            latestFirstVisibleItemPosition = firstVisibleItem
            latestLastVisibleItemPosition = lastVisibleItem
            onChangeVisibleItemsPosition(firstVisibleItem, lastVisibleItem)
            // The bottom check runs first: if it clears its flag and raises previousTotal, the top
            // check then sees no growth, and the top flag waits for its timer.
            if (loadingMoreBottom.get()) {
                if (totalItemCount > previousTotal) {
                    loadingMoreBottom.set(false)
                    previousTotal = totalItemCount
                }
            }
            if (loadingMoreTop.get()) {
                if (totalItemCount > previousTotal) {
                    loadingMoreTop.set(false)
                    previousTotal = totalItemCount
                }
            }
            // With threshold 6 and 50 items, last visible 44 gives 50 > 50, which is false; 45
            // gives 51 > 50 and triggers a load. An empty list gives -1 + 6 > 0 and also triggers.
            if (!loadingMoreBottom.get() && lastVisibleItem + itemCountThreshold > totalItemCount) {
                loadingMoreBottom.set(true)
                onLoadMoreBottom()
                // Force-clears the flag after the delay, even when no items arrived; the timer is
                // disposed at the owner's onStop.
                runAfterDelay(MAX_LOADING_TIME_IN_SEC) {
                    loadingMoreBottom.set(false)
                }.disposeBy(lifecycleOwner.lifecycle.onStop)
            }
            // With threshold 6, first visible 5 gives -1 < 0 and triggers a load, while 6 gives 0
            // and does not; a first position of -1 also triggers.
            if (!loadingMoreTop.get() && firstVisibleItem - itemCountThreshold < 0) {
                loadingMoreTop.set(true)
                onLoadMoreTop()
                runAfterDelay(MAX_LOADING_TIME_IN_SEC) {
                    loadingMoreTop.set(false)
                }.disposeBy(lifecycleOwner.lifecycle.onStop)
            }
        }
    }

    companion object {
        /**
         * The delay passed to runAfterDelay before a pending flag is force-cleared.
         */
        private const val MAX_LOADING_TIME_IN_SEC = 5L
    }
}
