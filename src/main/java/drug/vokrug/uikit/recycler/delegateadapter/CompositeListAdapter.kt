/*
 * Renders a list whose items are each handled by the first registered delegate that accepts them.
 * The delegate's position in the list serves as the view type, so creating, binding and recycling
 * all route through that index. Delegates must be added before items are shown, and the order in
 * which they are added decides which one wins.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CompositeListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, DelegateViewHolder>(diffCallback) {

    private val delegates = mutableListOf<IDelegate<T>>()

    public override fun getItem(position: Int): T {
        return super.getItem(position)
    }

    fun <D: IDelegate<T>> add(delegate: D) {
        delegates.add(delegate)
    }

    override fun getItemViewType(position: Int): Int {
        // With delegates [A, B] that both accept an item, the item's view type is 0.
        delegates.forEachIndexed { index,  delegate ->
            if (delegate.isForViewType(getItem(position) as Any)) {
                return index
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        delegates[viewType].onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) =
        delegates[getItemViewType(position)].onBindViewHolder(holder, getItem(position))

    override fun onViewRecycled(holder: DelegateViewHolder) {
        holder.onRecycled()
    }
}
