/*
 * Supplies the swipe-menu action list to a RecyclerView. Each SwipeMenuItem gets a view inflated
 * from the action layout, and binding hands the item to SwipeMenuItemHolder. ListAdapter diffs
 * submitted lists with SwipeMenuDiffUtilsCallback.
 */
package drug.vokrug.uikit.widget.swipemenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.uikit.R

class SwipeMenuAdapter(private val context: Context) :
        ListAdapter<SwipeMenuItem, SwipeMenuItemHolder>(SwipeMenuDiffUtilsCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeMenuItemHolder {
        // Passing parent with false keeps its layout params without attaching the view, because
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_swipe_menu_action, parent, false)
        return SwipeMenuItemHolder(view)
    }

    override fun onBindViewHolder(holder: SwipeMenuItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onViewRecycled(holder: SwipeMenuItemHolder) {
        super.onViewRecycled(holder)
        holder.onStopUsing()
    }
}
