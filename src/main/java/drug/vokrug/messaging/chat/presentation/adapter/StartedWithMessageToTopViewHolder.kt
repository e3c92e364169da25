/*
 * Shows the item that follows a message-to-top purchase by setting its description to a localized
 * string on each bind. Nothing is subscribed and no clicks are handled.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import com.google.android.material.textview.MaterialTextView
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartedWithMessageToTopChatItem

class StartedWithMessageToTopViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartedWithMessageToTopChatItem>(
    root, presenter
) {
    override fun onBind(item: StartedWithMessageToTopChatItem) {
        itemView.findViewById<MaterialTextView>(R.id.description)?.text =
            L10n.localize("started_with_message_to_top_description")
    }
}
