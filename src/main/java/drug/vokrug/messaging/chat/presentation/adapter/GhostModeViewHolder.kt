/*
 * Shows a ghost-mode header row whose text is read from presenter.getGhostInfo on each bind, with
 * no subscription to clear.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem

class GhostModeViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<GhostModeItem>(root, presenter) {
    override fun onBind(item: GhostModeItem) {
        val textView = itemView.findViewById<TextView>(R.id.text)
        textView.text = presenter.getGhostInfo(item)
    }
}
