package drug.vokrug.uikit.widget.swipemenu

import androidx.recyclerview.widget.DiffUtil

class SwipeMenuDiffUtilsCallback : DiffUtil.ItemCallback<SwipeMenuItem>() {
    /**
     * Items match by icon alone, so two actions sharing an icon count as one.
     */
    override fun areItemsTheSame(oldItem: SwipeMenuItem, newItem: SwipeMenuItem) = oldItem.icon == newItem.icon

    /**
     * Contents compare by equality, so a new colour or click action under the same icon
     * rebinds.
     */
    override fun areContentsTheSame(oldItem: SwipeMenuItem, newItem: SwipeMenuItem) = oldItem == newItem
}
