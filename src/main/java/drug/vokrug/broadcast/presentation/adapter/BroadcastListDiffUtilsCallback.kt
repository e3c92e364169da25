package drug.vokrug.broadcast.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import drug.vokrug.broadcast.IBroadcastUseCases

/**
 * Rows are place codes: the same code is the same row, and its content is the broadcast that the
 * use cases hold for it.
 */
class BroadcastListDiffUtilsCallback(private val broadcastUseCases: IBroadcastUseCases) : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) =
        broadcastUseCases.getBroadcast(oldItem) == broadcastUseCases.getBroadcast(newItem)
}
