/*
 * Binds the pinned-to-top row. It ignores the bound item and always shows the localized
 * pinned_to_top string in the status text, looking up the view again on each bind.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import com.google.android.material.textview.MaterialTextView
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.PinnedToTopChatItem

class PinnedToTopViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<PinnedToTopChatItem>(root, presenter) {
    override fun onBind(item: PinnedToTopChatItem) {
        itemView.findViewById<MaterialTextView>(R.id.mtt_status_text)
            .text = L10n.localize("pinned_to_top")
    }
}
