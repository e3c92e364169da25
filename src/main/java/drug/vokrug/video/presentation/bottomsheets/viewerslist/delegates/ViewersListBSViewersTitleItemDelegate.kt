/*
 * Builds the single "spectators" title row that heads the viewers part of the list. The item is
 * one parameterless singleton ViewState, so the adapter matches it by type and binding only sets
 * the localized title. The inflated binding is wrapped in ViewersTitleViewHolder, which does the
 * binding, and then in ViewersTitleDelegateViewHolder, which adapts it to DelegateViewHolder.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersListLabelItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

class ViewersListBSViewersTitleItemDelegate : IDelegate<ViewersListBSViewersTitleItemDelegate.ViewState> {

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return ViewersTitleDelegateViewHolder(
            ViewersTitleViewHolder(
                BsViewersListLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder from another delegate is ignored.
        if (holder !is ViewersTitleDelegateViewHolder) return

        holder.viewHolder.bind(item)
    }

    /**
     * No additional params required.
     */
    object ViewState : IComparableItem {

        /**
         * Fixed id and content of 0 mean the single title item always compares equal to itself, so
         * it never counts as changed.
         */
        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type() = ViewState::class
    }

    /**
     * A thin wrapper that only passes the row view on to DelegateViewHolder.
     */
    private class ViewersTitleDelegateViewHolder(
        val viewHolder: ViewersTitleViewHolder
    ) : DelegateViewHolder(viewHolder.itemView)

    class ViewersTitleViewHolder(
        private val binding: BsViewersListLabelItemBinding
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            // The item carries no data, so every bind writes the same localized text.
            binding.title.text = L10n.localize("streaming_spectators")
        }
    }
}
