/*
 * Both checks use equals, so an item whose contents change counts as removed and reinserted rather
 * than changed.
 */
package drug.vokrug.debug

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil.ItemCallback, сравнивающий объекты на равенство.
 */
class EqualsDiffUtilItemCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return oldItem == newItem
    }
}
