/*
 * Placeholder row for loading state; binding and recycling are no-ops, so it shows only what its
 * layout defines.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.LoadingChatItem

class LoadingViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<LoadingChatItem>(root, presenter) {

    override fun onRecycled() {
    }

    override fun onBind(item: LoadingChatItem) {
    }
}
