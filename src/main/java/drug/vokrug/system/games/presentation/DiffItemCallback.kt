package drug.vokrug.system.games.presentation

import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.games.GameReference

/**
 * Rows of the game list: the same game by gid, unchanged when its icon and banner are the same.
 */
class DiffItemCallback : DiffUtil.ItemCallback<GameReference>() {
    override fun areItemsTheSame(oldItem: GameReference, newItem: GameReference) = oldItem.gid == newItem.gid

    override fun areContentsTheSame(oldItem: GameReference, newItem: GameReference) = oldItem == newItem
}
