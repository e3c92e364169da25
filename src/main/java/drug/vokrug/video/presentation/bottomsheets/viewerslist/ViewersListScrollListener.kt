/*
 * Adapts the endless-scroll base listener so that only reaching the bottom of the list does
 * anything. onLoadMoreBottom calls the supplied loadMore callback, while top loading and changes
 * to the visible range are ignored.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener

class ViewersListScrollListener(
    view: RecyclerView?,
    itemCountThreshold: Int = 6,
    lifecycleOwner: LifecycleOwner,
    private val loadMore: () -> Unit
) : EndlessRecyclerViewScrollListener(itemCountThreshold, lifecycleOwner) {

    override fun onLoadMoreTop() {

    }

    override fun onLoadMoreBottom() {
        loadMore()
    }

    override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {

    }
}
