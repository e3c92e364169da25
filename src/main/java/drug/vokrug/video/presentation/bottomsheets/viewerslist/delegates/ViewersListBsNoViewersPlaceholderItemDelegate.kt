/*
 * Renders a single text placeholder row for a viewers list with no viewers, and it offers no
 * actions. isForViewType claims only the ViewState singleton. onCreateViewHolder inflates the
 * layout into a view holder wrapped in a DelegateViewHolder, and onBindViewHolder unwraps it and
 * sets the localized text.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

class ViewersListBsNoViewersPlaceholderItemDelegate: IDelegate<ViewersListBsNoViewersPlaceholderItemDelegate.ViewState> {

    /**
     * A constant id and content of 0 make diffing see this singleton as one unchanging row.
     */
    object ViewState: IComparableItem {

        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type(): KClass<*> = ViewState::class


    }

    private class NoViewersPlaceholderDelegateViewHolder(
        val viewHolder: NoViewersPlaceholderViewHolder
    ): DelegateViewHolder(viewHolder.itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        NoViewersPlaceholderDelegateViewHolder(
            NoViewersPlaceholderViewHolder(
                BsViewersEmptyListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        )

    /**
     * A holder of any other class is left untouched because the safe cast yields null.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as? NoViewersPlaceholderDelegateViewHolder)?.viewHolder?.bind(item)
    }


    override fun isForViewType(item: Any): Boolean = item is ViewState

    class NoViewersPlaceholderViewHolder(
        private val binding: BsViewersEmptyListPlaceholderBinding
    ): drug.vokrug.uikit.recycler.ViewHolder<ViewState>(binding.root) {

        /**
         * The item carries no data, so binding sets the same localized string every time.
         */
        override fun bind(item: ViewState) {
            binding.noViewersPlaceholder.text = L10n.localize("stream_no_spectators_yet")
        }

    }

}
