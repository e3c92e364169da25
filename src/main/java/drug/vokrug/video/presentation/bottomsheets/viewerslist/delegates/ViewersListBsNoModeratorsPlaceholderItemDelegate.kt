/*
 * Builds the placeholder row shown in the moderators section of the viewers list bottom sheet. Its
 * text is localized and invites the user to add moderators from among the viewers. The item is a
 * parameterless singleton ViewState, so the adapter matches it by type alone. onCreateViewHolder
 * wraps the inflated binding in NoModeratorsPlaceholderViewHolder and then in
 * NoModeratorsPlaceholderDelegateViewHolder, and onBindViewHolder passes the item on to bind.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.L10n
import drug.vokrug.databinding.BsModeratorsEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

class ViewersListBsNoModeratorsPlaceholderItemDelegate :
    IDelegate<ViewersListBsNoModeratorsPlaceholderItemDelegate.ViewState> {

    /**
     * Only the singleton ViewState matches, so the list can hold this placeholder as one item.
     */
    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return NoModeratorsPlaceholderDelegateViewHolder(
            NoModeratorsPlaceholderViewHolder(
                BsModeratorsEmptyListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder created by another delegate is skipped, and the row keeps whatever text it had.
        if (holder !is NoModeratorsPlaceholderDelegateViewHolder) return

        holder.viewHolder.bind(item)
    }

    /**
     * No additional params required.
     */
    object ViewState : IComparableItem {

        /**
         * The constant id and content keep the placeholder equal to itself between updates, so it
         * is never seen as changed.
         */
        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type() = ViewState::class
    }

    class NoModeratorsPlaceholderViewHolder(
        private val binding: BsModeratorsEmptyListPlaceholderBinding
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            // The text is looked up again on every bind, since the item carries no data to bind.
            binding.noModeratorsPlaceholder.text = L10n.localize("stream_add_moderators_from_viewers")
        }
    }

    /**
     * Only adapts the placeholder holder to DelegateViewHolder, and adds no recycling behaviour.
     */
    private class NoModeratorsPlaceholderDelegateViewHolder(
        val viewHolder: NoModeratorsPlaceholderViewHolder
    ) : DelegateViewHolder(viewHolder.itemView)
}
