/*
 * Binds a chat row that shows an action: the item's text fills the action label, a click anywhere
 * on the row passes the item to the supplied callback, and the two known action kinds each get
 * their own icon and description text.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class ActionStreamChatViewHolder(
        view: View,
        private val onClick: (ChatItem) -> Unit
) : ViewHolder<ChatItem>(view) {

    private val infoText: TextView = view.findViewById(R.id.info_text)
    private val actionText: TextView = view.findViewById(R.id.action_text)
    private val icon: ImageView = view.findViewById(R.id.action_icon)

    override fun bind(item: ChatItem?) {
        item?.let {
            itemView.setOnClickListener { onClick(item) }
            actionText.text = item.text
        }

        // A null item or any other kind leaves the icon and info text as they were last set on
        // this recycled view.
        when(item) {
            is SubscribeActionItem -> {
                icon.setImageResource(R.drawable.ic_stream_subscribe_shadow)
                infoText.text = item.descriptionText
            }
            is ShareActionItem -> {
                icon.setImageResource(R.drawable.ic_inner_share)
                infoText.text = item.descriptionText
            }
            else -> Unit
        }
    }
}
