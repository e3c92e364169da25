/*
 * Renders a fixed divider row in the viewers list. The delegate inflates the divider layout for
 * the ViewState item and binds nothing, because the row carries no data.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.databinding.BsModeratorsDividerItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

class ViewersListBSDividerDelegate : IDelegate<ViewersListBSDividerDelegate.ViewState> {

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return DividerDelegateViewHolder(DividerViewHolder(BsModeratorsDividerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {

    }

    /**
     * Wraps the inner holder only to pass its itemView to the delegate adapter. The inner holder
     * itself is not kept.
     */
    private class DividerDelegateViewHolder(viewHolder: DividerViewHolder) : DelegateViewHolder(viewHolder.itemView)

    class DividerViewHolder(binding: BsModeratorsDividerItemBinding) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) { }
    }

    /**
     * A single object, so every divider reports the same id, content and type.
     */
    object ViewState : IComparableItem {
        override fun id() = 0
        override fun content() = 0
        override fun type() = ViewState::class
    }

}
