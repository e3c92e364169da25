/*
 * Adds to this RecyclerView an endless-scroll listener with the default threshold of 6. It
 * forwards only bottom loads to onLoadMore, ignores top loads and range changes, and returns the
 * listener, for example for removeOnScrollListener.
 */
package drug.vokrug.uikit.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnLoadMoreBottomListener(lifecycleOwner: LifecycleOwner, onLoadMore: () -> Unit):
    EndlessRecyclerViewScrollListener {
    val listener = object : EndlessRecyclerViewScrollListener(lifecycleOwner = lifecycleOwner) {
        override fun onLoadMoreBottom() {
            onLoadMore()
        }

        override fun onLoadMoreTop() {
        }

        override fun onChangeVisibleItemsPosition(
            firstVisibleItemPosition: Int,
            lastVisibleItemPosition: Int
        ) {
        }
    }
    addOnScrollListener(listener)
    return listener
}
