/*
 * Treats two items as the same entry when both type and id match, and as unchanged only when
 * content() returns the very same object for both.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import androidx.recyclerview.widget.DiffUtil

import drug.vokrug.delegateadapter.IComparableItem

/**
 * Default callback to be used for comparing two recycler view items.
 */
class DefaultDiffUtilCallback : DiffUtil.ItemCallback<IComparableItem>() {
    override fun areItemsTheSame(oldItem: IComparableItem, newItem: IComparableItem): Boolean {
        return oldItem.type() == newItem.type() && oldItem.id() == newItem.id()
    }

    override fun areContentsTheSame(oldItem: IComparableItem, newItem: IComparableItem): Boolean {
        return oldItem.content() === newItem.content()
    }
}
