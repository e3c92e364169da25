/*
 * Builds the header row for the moderators section of the viewers list bottom sheet, which shows a
 * label, a "count/max" figure and an info button. The adapter picks this delegate for any
 * ViewState item, creates a row with onCreateViewHolder and fills it with onBindViewHolder. The
 * inflated row is wrapped twice: HeaderItemViewHolder does the binding and
 * HeaderDelegateViewHolder adapts it to DelegateViewHolder. The info button runs the onClickInfo
 * callback passed to the constructor.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import drug.vokrug.L10n
import drug.vokrug.databinding.BsModeratorsListHeaderItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

class ViewersListBSModersHeaderItemDelegate(
    private val onClickInfo: () -> Unit
) : IDelegate<ViewersListBSModersHeaderItemDelegate.ViewState> {

    /**
     * Routing depends only on the Kotlin type, so every ViewState instance goes to this delegate
     * whatever its values.
     */
    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return HeaderDelegateViewHolder(
            HeaderItemViewHolder(
                BsModeratorsListHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder made by another delegate is ignored without an error, so nothing is bound to
        // it.
        if (holder !is HeaderDelegateViewHolder) {
            return
        }

        holder.viewHolder.bind(item)
    }

    class ViewState(
        val moderatorsCount: Int,
        val maxModerators: Int,
        val showMaxCount: Boolean
    ) : IComparableItem {

        /**
         * Both id() and content() return the moderator count, so a new count makes a different
         * item, while a change only to maxModerators or showMaxCount leaves both values equal.
         */
        override fun id(): Any {
            return moderatorsCount
        }

        override fun content(): Int {
            return moderatorsCount
        }

        override fun type(): Any {
            return ViewState::class
        }
    }

    private class HeaderDelegateViewHolder(
        val viewHolder: HeaderItemViewHolder
    ) : DelegateViewHolder(viewHolder.itemView)

    /**
     * The class is inner so that bind can call the onClickInfo callback of the enclosing delegate.
     */
    inner class HeaderItemViewHolder(
        private val binding: BsModeratorsListHeaderItemBinding
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState): Unit = with(binding) {
            label.text = L10n.localize("moderators_label")
            // With 3 moderators and a maximum of 10 this shows "3/10"; the text is set even when
            // showMaxCount hides the view.
            countText.text = "${item.moderatorsCount}/${item.maxModerators}"
            countText.isVisible = item.showMaxCount
            // The listener is set again on every bind and always runs the same callback, whatever
            // the item.
            info.setOnClickListener {
                onClickInfo()
            }
        }
    }
}
